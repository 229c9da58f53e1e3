// Stand-in for part of the Open Measurement (OM) SDK that the Pangle ad SDK bundles under minified names (the video
// player's state).
package media;

public enum VideoPlayerState {
    PLAYING,
    PAUSED
}
