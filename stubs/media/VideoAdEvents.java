// Stand-in for part of the Open Measurement (OM) SDK that the Pangle ad SDK bundles under minified names (a session's
// video events: the player's state and volume it last reported).
package media;

import adsession.AdSessionImpl;

public final class VideoAdEvents {
    public final AdSessionImpl session;
    public VideoPlayerState playerState;
    public float volume = 1f;

    public VideoAdEvents(AdSessionImpl session) {
        this.session = session;
    }

    public void setPlayerState(VideoPlayerState state) {
        if (state == null) {
            throw new IllegalArgumentException("no player state");
        }
        this.playerState = state;
    }

    public void setVolume(float volume) {
        if (volume < 0f || volume > 1f) {
            throw new IllegalArgumentException("volume out of range");
        }
        this.volume = volume;
    }
}
