/*
 * Watches content changes and turns them into music-stream volume updates. onChange recomputes the
 * volume fraction. Only when the fraction differs from the last value does it store the new value
 * and publish it to the shared state and to the driver of each session.
 */
package app.core2;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import java.util.Collection;

import stringtable.MessageBuilder;

public final class VolumeObserver extends ContentObserver {

    public final Context context;
    public final AudioManager audioManager;
    /**
     * This starts at 0, so the first change that gives a volume above 0 is published.
     */
    public float lastVolume;
    public final SingletonState state;

    public VolumeObserver(Handler handler, Context context, SingletonState singletonState) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(MessageBuilder.build("", ""));
        this.state = singletonState;
    }

    // Music stream volume as a fraction of its maximum, 0 when muted or unknown.
    public final float currentVolume() {
        int streamVolume = this.audioManager.getStreamVolume(3);
        int streamMaxVolume = this.audioManager.getStreamMaxVolume(3);
        // For example, a volume of 7 out of a maximum of 15 gives about 0.467, and a maximum or
        // volume of 0 gives 0.
        float f = (streamMaxVolume <= 0 || streamVolume <= 0) ? 0.0f : (float) streamVolume / streamMaxVolume;
        if (f > 1.0f) {
            return 1.0f;
        }
        return f;
    }

    public final void publishVolume() {
        float f = this.lastVolume;
        this.state.progress = f;
        SingletonState singletonState = this.state;
        if (singletonState.state == null) {
            // The session registry is set on the first publish if none is held yet.
            singletonState.state = SessionRegistry.INSTANCE;
        }
        for (AdSession2 adSession2 : (Collection<AdSession2>) singletonState.state.getSessions()) {
            adSession2.adSessionDriver.updateVolume(f);
        }
    }

    @Override
    public final void onChange(boolean z) {
        super.onChange(z);
        float volume = currentVolume();
        if (volume != this.lastVolume) {
            this.lastVolume = volume;
            publishVolume();
        }
    }
}
