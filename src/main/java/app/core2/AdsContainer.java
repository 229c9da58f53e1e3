package app.core2;

/**
 * Three values handed on together: an ad request's event and config with its adapter's tag, or a retry's
 * counter, listener and request. Each site reads the slots under its own names.
 */
public final class AdsContainer {
    public final Object payload;
    public final Object counter;
    public final Object config;
    public final Object listener;
    public final Object request;

    public AdsContainer(Object first, Object second, Object third) {
        this.payload = first;
        this.counter = first;
        this.config = second;
        this.listener = second;
        this.request = third;
    }
}
