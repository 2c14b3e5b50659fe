/*
 * Holds a signal provider's JSON spec, handing configuration, spec and SDK context to superclass
 * e, and reads two settings by key, each passed with a literal: 2048 for max_signal_length and
 * false for only_collect_signal_when_initialized.
 */
package com.applovin.impl.mediation.spec;

import com.applovin.impl.mediation.spec.e;
import com.applovin.impl.sdk.i;

import org.json.JSONObject;

public class SignalProviderSpec
        extends e
{
    public SignalProviderSpec(JSONObject configurationObject, JSONObject spec, i sdkContext)
    {
        super( configurationObject, spec, sdkContext );
    }

    int getMaxSignalLength()
    {
        return a("max_signal_length", 2048 );
    }

    public boolean isOnlyCollectSignalWhenInitialized()
    {
        return b("only_collect_signal_when_initialized", false );
    }

    @Override
    public String toString()
    {
        // Only the k() output is printed.
        return "SignalProviderSpec{"
                + "specObject=" + k()
                + '}';
    }
}
