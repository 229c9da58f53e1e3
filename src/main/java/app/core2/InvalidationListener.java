package app.core2;

/** Told when a track selector's earlier selections no longer hold (the player then selects again). */
public interface InvalidationListener {
    void onTrackSelectionsInvalidated();
}
