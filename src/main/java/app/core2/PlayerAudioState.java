package app.core2;

/** The mute switch and volume an ad's page sets on its video, and the volume the player plays at. */
public final class PlayerAudioState {
    public boolean muted;
    public float volume = 1.0f;
    public float effectiveVolume = 1.0f;

    public final void update() {
        this.effectiveVolume = this.muted ? 0.0f : Math.max(0.0f, Math.min(1.0f, this.volume));
    }
}
