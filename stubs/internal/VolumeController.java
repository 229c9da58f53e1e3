// Stand-in for part of the Open Measurement (OM) SDK that the Pangle ad SDK bundles under minified names (the device's
// media volume, kept up to date by a settings observer while sessions are active).
package internal;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import devicevolume.VolumeObserver;

public final class VolumeController {
    private static final VolumeController INSTANCE = new VolumeController();

    public float volume;
    public VolumeObserver volumeObserver;

    private VolumeController() {
    }

    public static VolumeController getInstance() {
        return INSTANCE;
    }

    /** Reads the media volume now and follows its changes. */
    public void start(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (volumeObserver == null) {
            volumeObserver = new VolumeObserver(new Handler(Looper.getMainLooper()), app, this);
        }
        update(app);
        app.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver);
    }

    public void update(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio == null) {
            return;
        }
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        volume = max > 0 ? Math.min(1f, Math.max(0f, current / (float) max)) : 0f;
    }
}
