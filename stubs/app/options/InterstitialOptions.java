// Stands in for the ad SDK's interstitial request options that its request builder names in app.options (a package
// the project doesn't carry): they hold the binder of the publisher's callback, when one was handed in.
package app.options;

import android.os.IBinder;

/** The options of an interstitial ad request: the binder of the publisher's callback, when one was handed in. */
public final class InterstitialOptions {
    public final IBinder binder;

    public InterstitialOptions(IBinder binder) {
        this.binder = binder;
    }
}
