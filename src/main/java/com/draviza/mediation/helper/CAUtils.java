package com.draviza.mediation.helper;

public class CAUtils {

    /**
     * Returns the number a config string holds, or 0 when it holds none.
     */
    public static int convertStringToInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
