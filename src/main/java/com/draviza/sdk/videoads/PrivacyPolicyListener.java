/*
 * Opens the configured privacy policy URL in whichever app handles ACTION_VIEW when the policy
 * link is clicked. A null or empty URL makes the click do nothing.
 */
package com.draviza.sdk.videoads;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.draviza.sdk.PrivacyPolicy;
import com.draviza.sdk.SdkConfig;

class PrivacyPolicyListener implements PrivacyPolicy.OnPolicyClickListener {
    private final VideoActivity activity;

    PrivacyPolicyListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openPrivacyPolicy(TextView view){
        if(SdkConfig.privacyPolicyUrl!=null && !SdkConfig.privacyPolicyUrl.equals(""))
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SdkConfig.privacyPolicyUrl));
            // startActivity throws ActivityNotFoundException if no installed app can handle the
            // view intent.
            activity.startActivity(intent);
        }
    }
}
