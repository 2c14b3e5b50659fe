/*
 * Adds viewability thresholds to superclass a: minimum width, height and alpha. The public
 * constructor passes null for the i parameter, and a(i) makes a copy through the private
 * constructor that keeps the source's k(), j() and a values but takes the new i. Width and height
 * pick one of three SDK setting keys by comparing getFormat() with MaxAdFormat.a and
 * MaxAdFormat.b, falling to the third key for every other format.
 */
package com.applovin.impl.mediation.spec;

import com.applovin.impl.mediation.spec.a;
import com.applovin.impl.mediation.i;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinAdSize;

import org.json.JSONObject;

public class ViewabilityAdSpec
        extends a
{
    /**
     * Set once at class load from AppLovinAdSize.a and AppLovinAdSize.c.
     */
    private static final int bannerSizeDp;
    private static final int leaderSizeDp;

    static
    {
        bannerSizeDp = AppLovinAdSize.a.a();
        leaderSizeDp = AppLovinAdSize.c.a();
    }

    private ViewabilityAdSpec(ViewabilityAdSpec spec, i listener)
    {
        super( spec.k(), spec.j(), listener, spec.a);
    }

    public ViewabilityAdSpec(JSONObject adSpec, JSONObject defaultConfiguration, com.applovin.impl.sdk.i sdkContext)
    {
        super( adSpec, defaultConfiguration, null, sdkContext );
    }

    @Override
    public a a(i listener)
    {
       return new ViewabilityAdSpec( this, listener );
    }

    public int getViewabilityMinWidth()
    {
        com.applovin.impl.sdk.b.c<Integer> key;
        if ( getFormat() == MaxAdFormat.a )
            key = com.applovin.impl.sdk.b.c.ob;
        else if ( getFormat() == MaxAdFormat.b )
            key = com.applovin.impl.sdk.b.c.qb;
        else
            key = com.applovin.impl.sdk.b.c.sb;

        // Spec value wins, the SDK setting is the fallback
        return a( "viewability_min_width", a.a( key ) );
    }

    public int getViewabilityMinHeight()
    {
        com.applovin.impl.sdk.b.c<Integer> key;
        if( getFormat() == MaxAdFormat.a)
            key = com.applovin.impl.sdk.b.c.pb;
        else if (getFormat() == MaxAdFormat.b)
            key = com.applovin.impl.sdk.b.c.rb;
        else
            key = com.applovin.impl.sdk.b.c.tb;

        return a( "viewability_min_height", a.a( key ) );
    }

    /**
     * For example a setting of 50 yields 0.5f; dividing by the float 100f keeps fractions that
     * integer division would drop.
     */
    public float getViewabilityMinAlpha()
    {
        // The setting is a percentage, the result a fraction
        return a( "viewability_min_alpha", a.a( com.applovin.impl.sdk.b.c.ub ).floatValue() / 100f );
    }
}
