package app.core2;

/** Told when a rewarded ad's player has prepared its media. */
public interface PrepareListener {
    void onPrepared();
}
