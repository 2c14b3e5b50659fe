/*
 * Holds the DraviZa version name and the SDK version id as strings.
 */
package com.draviza.mediation.constants;

public class CAConstants {
    public static final String DraviZaVersion = "1.0.0";
    public static final String sdkVersionID = "100";
}
