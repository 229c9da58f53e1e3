// Stand-in for app.mediation.AdapterAdLoadedListener, the ad SDK's minified type of the listener a third-party
// mediation adapter registers for its custom-format native ads: the adapter and the listener the adapter reports to.
// No adapter is loaded here (the ad service is absent).
package app.mediation;

import app.formats.NativeAdFormat;
import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdapterAdLoadedListener implements NativeAdFormat.OnAdLoadedListener {
    public final AbstractAdViewAdapter adapter;
    public final StateListener stateListener;

    public AdapterAdLoadedListener(AbstractAdViewAdapter adapter, StateListener stateListener) {
        this.adapter = adapter;
        this.stateListener = stateListener;
    }
}
