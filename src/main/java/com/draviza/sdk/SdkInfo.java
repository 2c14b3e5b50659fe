package com.draviza.sdk;

/**
 * What the current ad session gave: its token and the base path of its assets.
 */
public class SdkInfo {
    private static SdkInfo instance;
    private String sessionToken;
    private String basePath = "";

    public static SdkInfo getInstance() {
        if (instance == null) {
            instance = new SdkInfo();
        }
        return instance;
    }

    public String getBasePath() {
        return basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }
}
