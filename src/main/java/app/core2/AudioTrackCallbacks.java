/*
 * Owns the stream-event callback and a Handler for one AudioOutput; the Handler is tied to the
 * looper of the thread that constructs this object.
 */
package app.core2;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

public final class AudioTrackCallbacks {
    public final AudioOutput owner;
    public final Handler handler;
    public final AudioTrackCallback callback;

    public AudioTrackCallbacks(AudioOutput owner) {
        this.owner = owner;
        this.handler = new Handler(Looper.myLooper());
        this.callback = new AudioTrackCallback(this);
    }

    public final void unregister(AudioTrack track) {
        // A null token removes every pending message and runnable on this handler, not just those
        // from the callback.
        track.unregisterStreamEventCallback(this.callback);
        this.handler.removeCallbacksAndMessages(null);
    }
}
