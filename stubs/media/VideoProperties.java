// Stand-in for part of the Open Measurement (OM) SDK that the Pangle ad SDK bundles under minified names (a video ad's
// properties: whether and when it can be skipped, whether it plays by itself, where it plays).
package media;

public final class VideoProperties {
    public final boolean skippable;
    public final Float skipOffset;
    public final boolean autoPlay;
    public final VideoPosition position;

    public VideoProperties(boolean skippable, Float skipOffset, VideoPosition position) {
        this.skippable = skippable;
        this.skipOffset = skipOffset;
        this.autoPlay = true;
        this.position = position;
    }
}
