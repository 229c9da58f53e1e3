package app.core2;

/** Told how RemoteAdService's load ends: the loaded full-screen ad becomes its session; a failed load leaves none. */
public final class CallbackDispatcher implements Observer {
    public final RemoteAdService service;
    public final int kind;

    public CallbackDispatcher(RemoteAdService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        synchronized (this.service) {
            this.service.session = (FullScreenAdComponent) ad;
        }
    }

    @Override
    public final void onRelease() {
    }
}
