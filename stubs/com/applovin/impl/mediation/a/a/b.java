// Stand-in for the AppLovin SDK, an ad service that is not rebuilt here:
// a row of the mediation debugger's lists.
package com.applovin.impl.mediation.a.a;

import android.text.SpannedString;

public class b {

    public enum a {
        SECTION,
        DETAIL
    }

    public final a type;
    /** The row's title. */
    public SpannedString b;
    /** The row's detail text. */
    public SpannedString c;

    public b(a type) {
        this.type = type;
    }

    /** Whether the row can be clicked. */
    public boolean b() {
        return false;
    }

    /** The text colour. */
    public int g() {
        return 0;
    }

    /** The icon resource, or 0. */
    public int h() {
        return 0;
    }
}
