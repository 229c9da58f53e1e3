// Stands in for the media player core's progressive media period (the player plays nothing, see the README): it
// holds the callback it was prepared with and whether it was released, which its continue-loading task reads.
package app.core2;

public class ProgressiveMediaPeriod {
    public MediaPeriodCallback callback;
    public boolean released;
}
