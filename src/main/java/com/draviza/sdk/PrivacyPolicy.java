package com.draviza.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The privacy policy link of an ad screen: a click hands it to its listener.
 */
public class PrivacyPolicy extends TextView {

    public interface OnPolicyClickListener {
        void openPrivacyPolicy(TextView view);
    }

    public PrivacyPolicy(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPolicyClickListener(final OnPolicyClickListener listener) {
        setOnClickListener(v -> listener.openPrivacyPolicy(PrivacyPolicy.this));
    }
}
