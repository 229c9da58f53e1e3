// Stands in for the ads SDK's second ad-event logger, the one that flag c7 registers in place of AdEventLogger.
// The logging service it reports to is absent here: it hears the ad's lifecycle, click, leave and error calls and
// records nothing.
package app.core2;

import app.remote2.AdClickListener;
import app.remote2.AdErrorParcel;

public final class AlternateLogger implements LifecycleListener, AdClickListener, AdEventListener, Listener2 {
    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdLeftApp() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public void onResult(AdErrorParcel errorParcel) {
    }

    @Override
    public void onError(AdException2 exception) {
    }
}
