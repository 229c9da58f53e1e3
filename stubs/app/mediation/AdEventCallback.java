// Stand-in for app.mediation.AdEventCallback, the ad SDK's minified type of the callback that a third-party mediation adapter is
// handed for a full-screen ad's clicks, impressions and reward (AdEventForwarder is one): the calls an adapter makes on it (no adapter is loaded here).
package app.mediation;

public interface AdEventCallback {
    void onSkipToNext();

    void onResume();
}
