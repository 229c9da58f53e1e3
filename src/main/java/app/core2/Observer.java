package app.core2;

/** Told how an ad load ends: the loaded ad, or onRelease when the load failed and there is none. */
public interface Observer {
    void onAdLoaded(Object ad);

    void onRelease();
}
