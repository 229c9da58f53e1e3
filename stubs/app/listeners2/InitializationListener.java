// Stand-in for the ads SDK's callback that a mediation adapter's initialization is handed (a package the first
// commit doesn't hold): it keeps the adapter wrapper, the remote listener (EventData2) its answer goes to, and
// its kind. No network adapter is bundled, so no initialization ever answers on it.
package app.listeners2;

import app.core2.AdMobMediationAdapter;
import app.core2.EventData2;

public final class InitializationListener {
    public final AdMobMediationAdapter host;
    public final EventData2 listener;
    public final int kind;

    public InitializationListener(AdMobMediationAdapter host, EventData2 listener, int kind) {
        this.host = host;
        this.listener = listener;
        this.kind = kind;
    }
}
