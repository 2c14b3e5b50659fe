// Stand-in for Google Mobile Ads (AdMob), an ad service that is not rebuilt here.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    final boolean testMode;

    public AdRequest(boolean testMode) {
        this.testMode = testMode;
    }
}
