// Stand-in for the Google Mobile Ads mediation API's adapter that gives its banner's video controller. No network
// adapter is bundled, so nothing implements it here.
package app.mediation2;

import app.remote2.AdListenerDelegate;

public interface VideoControllerProvider {
    AdListenerDelegate getVideoController();
}
