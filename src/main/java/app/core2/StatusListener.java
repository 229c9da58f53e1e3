package app.core2;

/** Told when the status of the ad it listens to changes. */
public interface StatusListener {
    void onStatusUpdate();
}
