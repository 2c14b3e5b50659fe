// Stand-in for the AppLovin SDK, an ad service that is not rebuilt here.
package com.applovin.mediation;

public class MaxAdFormat {
    public static final MaxAdFormat a = new MaxAdFormat("BANNER");
    public static final MaxAdFormat b = new MaxAdFormat("LEADER");
    public static final MaxAdFormat c = new MaxAdFormat("MREC");
    private static final MaxAdFormat[] all = {a, b, c};

    private final String label;

    private MaxAdFormat(String label) {
        this.label = label;
    }

    /** The format with the given label, or null. */
    public static MaxAdFormat forLabel(String label) {
        for (MaxAdFormat format : all) {
            if (format.label.equalsIgnoreCase(label))
                return format;
        }
        return null;
    }
}
