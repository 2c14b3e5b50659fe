/*
 * Declares two values, Testing and Production, carrying no data or behavior.
 */
package com.draviza.sdk.session;

public enum Environment {
    Testing,
    Production
}
