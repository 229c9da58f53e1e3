package app.ads2;

/** Hears an ad view's events that its request asked to be told of. */
public interface EventCallback {
    void onEvent();
}
