/*
 * Opens the product page when the attached view is clicked, but only while the SDK environment is
 * Production. Any other environment, including null, ignores the click.
 */
package com.draviza.sdk.videoads;

import android.view.View;

import com.draviza.sdk.SdkConfig;
import com.draviza.sdk.session.Environment;

class ProductionClickListener implements View.OnClickListener {
    private final VideoActivity activity;

    ProductionClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        if(SdkConfig.environment!=null && SdkConfig.environment ==Environment.Production)
        {
            activity.openProductPage();
        }
    }
}
