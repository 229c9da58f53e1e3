package app.core2;

/** Tells each listener of an ad's event set that the ad opened (AdEventDispatcher.stop). */
public final class StoreQueries implements Accepter {
    public static final StoreQueries INSTANCE = new StoreQueries();

    @Override
    public void accept(Object listener) {
        ((EventListener) listener).onStart();
    }
}
