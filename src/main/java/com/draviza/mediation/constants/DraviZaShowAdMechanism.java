/*
 * Show-ad mechanisms that DraviZa.setShowAdMechanism stores; Priority is the only one.
 */
package com.draviza.mediation.constants;

public enum DraviZaShowAdMechanism {
    Priority
}
