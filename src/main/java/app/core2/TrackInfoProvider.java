package app.core2;

public interface TrackInfoProvider {
    public int getTrackCount();

    public MediaFormat2 getTrack(int index);

    public int getSupportedFormats(int trackIndex);

    public TrackFormatKey getMetadata();

    public int getRendererCount();
}
