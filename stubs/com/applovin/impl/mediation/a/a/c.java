// Stand-in for the AppLovin SDK, an ad service that is not rebuilt here:
// a mediated network's data, as the mediation debugger shows it.
package com.applovin.impl.mediation.a.a;

public class c {
    private final String name;
    private final String adapterVersion;
    private final String instructions;

    public c(String name, String adapterVersion, String instructions) {
        this.name = name;
        this.adapterVersion = adapterVersion;
        this.instructions = instructions;
    }

    /** The network's name. */
    public String n() {
        return name;
    }

    public String getAdapterVersion() {
        return adapterVersion;
    }

    public String getInstructions() {
        return instructions;
    }
}
