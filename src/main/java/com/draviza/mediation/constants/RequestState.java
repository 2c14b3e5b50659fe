/*
 * Load states of an ad network; networks and their listeners set Completed or Failed.
 */
package com.draviza.mediation.constants;

public enum RequestState {
    Idle,
    Requested,
    Completed,
    Failed
}
