package app.core2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PlaybackState {

    public boolean forcedValue = false;

    public boolean active = false;

    public float volume = 0.0f;

    public final AtomicBoolean ended = new AtomicBoolean(false);

    public final synchronized boolean isActive() {
        return this.active;
    }

    public final synchronized float getVolume() {
        return this.volume;
    }

    public final synchronized boolean resolve(boolean active) {
        return this.ended.get() ? this.forcedValue : active;
    }
}
