package app.core2;

/** Tells an interstitial session's relay, on the main thread, that the session's ad has loaded. */
public final class PresenterTask implements Runnable {
    public final AdPresenter presenter;
    public final InterstitialSession session;
    public final AdEventRelay relay;

    public PresenterTask(AdPresenter presenter, InterstitialSession session, AdEventRelay relay) {
        this.presenter = presenter;
        this.session = session;
        this.relay = relay;
    }

    @Override
    public final void run() {
        this.relay.onAdLoaded();
    }
}
