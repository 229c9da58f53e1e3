// Stands in for the media player core's progressive media period (the player plays nothing, see the README): it
// holds the callback it was prepared with, whether it was released, which its continue-loading task reads, and its
// tracks' sample queues by track id (none: it reads no media), which its loader's release task releases.
package app.core2;

import android.util.SparseArray;

public class ProgressiveMediaPeriod {
    public MediaPeriodCallback callback;
    public boolean released;
    public final SparseArray sessions = new SparseArray();
}
