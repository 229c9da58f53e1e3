/*
 * Maps a platform audio focus change code to calls on the listener's AudioFocusManager. Gain sets
 * state 1 and resumes with 1, and transient loss sets state 2 and pauses with 0. Permanent loss
 * stops with -1 and abandons focus. Any code not listed is ignored.
 */
package app.core2;

import android.media.AudioManager;

/** Applies an audio focus change on the player's thread: duck, pause or resume through the AudioFocusManager. */
public final class AudioFocusChangeRunnable implements Runnable {
    public final AudioFocusListener listener;
    public final int focusChange;

    public AudioFocusChangeRunnable(AudioFocusListener listener, int focusChange) {
        this.listener = listener;
        this.focusChange = focusChange;
    }

    @Override
    public final void run() {
        AudioFocusManager manager = this.listener.session;
        switch (this.focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                manager.setFocusState(1);
                manager.updatePlayback(1);
                break;
            // Permanent loss sets no focus state; it updates playback with -1 first and then
            // abandons focus.
            case AudioManager.AUDIOFOCUS_LOSS:
                manager.updatePlayback(-1);
                manager.abandonFocus();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                manager.setFocusState(2);
                manager.updatePlayback(0);
                break;
            // Ducking changes only the focus state, to 3, and leaves playback untouched.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                manager.setFocusState(3);
                break;
            default:
                break;
        }
    }
}
