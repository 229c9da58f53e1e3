// Stand-in for mediation.LoadCallback, the ad SDK's minified callback that a mediation adapter's ad load ends on:
// the error when it fails, or the loaded ad, for which it gives back the callback the adapter reports the ad's
// events to.
package mediation;

import app.ads2.ShowAdError;

public interface LoadCallback {
    void onFailure(ShowAdError error);

    Object onSuccess(Object ad);
}
