package app.core2;

import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusManager session;
    public final Handler handler;

    public AudioFocusListener(AudioFocusManager audioFocusManager, Handler handler) {
        this.session = audioFocusManager;
        this.handler = handler;
    }

    @Override
    public final void onAudioFocusChange(int i) {
        this.handler.post(new AudioFocusChangeRunnable(this, i));
    }
}
