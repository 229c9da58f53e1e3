/*
 * Forwards an AudioTrack's stream events to a player-side finish hook. Both callbacks first ignore
 * any track other than the one the owning output currently holds. They then call onFinished on the
 * player reference, but only while a reporter is attached, callbacks are active and a player
 * reference exists.
 */
package app.core2;

import android.media.AudioTrack;

public final class AudioTrackCallback extends AudioTrack.StreamEventCallback {
    public final AudioTrackCallbacks owner;

    public AudioTrackCallback(AudioTrackCallbacks owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onDataRequest(AudioTrack audioTrack, int requested) {
        // The track is compared with the owner's current one, so events that arrive late from a
        // replaced track are dropped.
        if (!audioTrack.equals(owner.owner.audioTrack)) {
            return;
        }
        AudioOutput wrapper = owner.owner;
        ErrorReporter reporter = wrapper.reporter;
        if (reporter != null && wrapper.callbacksActive) {
            PlayerRef state = reporter.owner.playerRef;
            if (state != null) {
                state.onFinished();
            }
        }
    }

    @Override
    public final void onTearDown(AudioTrack audioTrack) {
        if (!audioTrack.equals(owner.owner.audioTrack)) {
            return;
        }
        // Unlike onDataRequest, this handles the platform's tear-down notice, but the guard and
        // the resulting onFinished call are the same.
        AudioOutput wrapper = owner.owner;
        ErrorReporter reporter = wrapper.reporter;
        if (reporter != null && wrapper.callbacksActive) {
            PlayerRef state = reporter.owner.playerRef;
            if (state != null) {
                state.onFinished();
            }
        }
    }
}
