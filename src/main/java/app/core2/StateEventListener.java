package app.core2;

/** A listener ListenerRegistryBuilder keeps among its event listeners: told when the ad has loaded. */
public interface StateEventListener {
    void onAdLoaded();
}
