// Stand-in for app.mediation.AdShowCallback, the ad SDK's minified type of the callback that a third-party mediation adapter is
// handed for a full-screen ad that fails to show (AdEventForwarder is one): the calls an adapter makes on it (no adapter is loaded here).
package app.mediation;

import app.ads2.ShowAdError;

public interface AdShowCallback {
    void onShowError(ShowAdError error);
}
