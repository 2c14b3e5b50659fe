package com.draviza.sdk.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The call-to-action button of a native ad: NativeAd.registerClickToAction makes it record and open the ad.
 */
public class ActionButton extends Button {

    public ActionButton(Context context) {
        super(context);
    }

    public ActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
