/*
 * Finishes the hosting VideoActivity when the attached view is clicked, which closes the ad
 * screen.
 */
package com.draviza.sdk.videoads;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    private final VideoActivity activity;

    FinishClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.finish();
    }
}
