package app.core2;

public interface TrackInfoProvider {
    public int getTrackCount();

    public MediaFormat2 getTrack(int index);

    public int getSupportedFormats(int trackIndex);

    public TrackFormatKey getMetadata();

    public int getRendererCount();

    /** The track info of the ad config that a value provider supplies (the second class of this name). */
    final class FromConfig implements Provider3 {
        public final ValueProvider supplier;

        public FromConfig(ValueProvider supplier) {
            this.supplier = supplier;
        }

        @Override
        public final TrackInfoWrapper get() {
            AdConfig3 config = (AdConfig3) this.supplier.get();
            CodecUtil.checkNotNull(config);
            return config;
        }
    }
}
