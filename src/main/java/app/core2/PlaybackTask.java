/*
 * Reads the state's current callback under the state's lock, then compares old and new values and
 * makes at most one mode call followed by setMuted, so a field that did not change leads to no
 * remote call at all. A RemoteException from the mode call skips the mute update and is only
 * logged.
 */
package app.core2;

import android.os.RemoteException;

import app.remote2.ControlInterface;
import app.strings.StringTable;

/**
 * Tells a PlaybackState's lifecycle callback what changed: a new playback mode (mode N calls the callback's
 * transaction N: 1 resume, 2 pause, 3 stop, 4 ping) and a new muted state.
 */
public final class PlaybackTask implements Runnable {
    public final PlaybackState state;
    public final int oldMode;
    public final int mode;
    public final boolean wasMuted;
    public final boolean muted;

    public PlaybackTask(PlaybackState state, int oldMode, int mode, boolean wasMuted, boolean muted) {
        this.state = state;
        this.oldMode = oldMode;
        this.mode = mode;
        this.wasMuted = wasMuted;
        this.muted = muted;
    }

    @Override
    public final void run() {
        ControlInterface callback;
        // The lock is held only to read the callback; the remote calls below run outside it.
        synchronized (this.state.lock) {
            callback = this.state.callback;
        }
        // No callback registered yet, so there is nobody to tell and the task ends.
        if (callback == null) {
            return;
        }
        try {
            // Example: oldMode 2 and mode 1 calls resume; equal modes, or a mode outside 1 to 4,
            // call nothing.
            if (this.oldMode != this.mode) {
                switch (this.mode) {
                    case 1:
                        callback.resume();
                        break;
                    case 2:
                        callback.pause();
                        break;
                    case 3:
                        callback.stop();
                        break;
                    case 4:
                        callback.ping();
                        break;
                    default:
                        break;
                }
            }
            // Only a change is sent: wasMuted false and muted true calls setMuted(true).
            if (this.wasMuted != this.muted) {
                callback.setMuted(this.muted);
            }
        } catch (RemoteException e) {
            // Logged and swallowed, so a failing remote end does not throw out of the runnable.
            Logger2.warnWithCaller(StringTable.decode("", ""), e);
        }
    }
}
