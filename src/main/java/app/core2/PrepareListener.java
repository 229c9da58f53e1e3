package app.core2;

/** Told when a rewarded ad's listeners should learn it is ready (AdEventDispatcher2 hands it on to PlayerListenerHub). */
public interface PrepareListener {
    void onPrepared();
}
