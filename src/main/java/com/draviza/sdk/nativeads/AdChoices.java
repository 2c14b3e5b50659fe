/*
 * A text view reading AdChoices. Tapping it opens the privacy policy URL from SdkConfig in
 * whatever app handles that URL; with no URL set, a tap does nothing.
 */
package com.draviza.sdk.nativeads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.TextView;

import com.draviza.sdk.SdkConfig;

/**
 * The AdChoices mark of a native ad: a click opens the ad privacy policy.
 */
public class AdChoices extends TextView {

    public AdChoices(Context context) {
        this(context, null);
    }

    public AdChoices(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("AdChoices");
        setOnClickListener(v -> {
            // Checked on each click rather than at construction, so a URL set after the view is
            // built still opens.
            if (SdkConfig.privacyPolicyUrl != null && !SdkConfig.privacyPolicyUrl.isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SdkConfig.privacyPolicyUrl));
                // Needed because the view's context may not be an activity, and starting an
                // activity from a non-activity context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        });
    }
}
