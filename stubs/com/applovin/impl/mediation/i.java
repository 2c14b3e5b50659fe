// Stand-in for the AppLovin SDK, an ad service that is not rebuilt here:
// a listener for a mediated ad's events.
package com.applovin.impl.mediation;

public interface i {
}
