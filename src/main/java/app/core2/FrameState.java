package app.core2;

/**
 * What the H.263 reader knows of the frame it is in: the start code it began with, where and when its sample
 * starts, and whether it is a key frame, read from the coding type behind a frame's start code.
 */
public final class FrameState {
    public final TrackOutput output;
    public boolean readingSample;
    public boolean lookingForType;
    public boolean keyframe;
    public int startCode;
    public int bytesRead;
    public long sampleTimeUs;
    public long samplePosition;

    public FrameState(TrackOutput output) {
        this.output = output;
    }

    /** Takes data[offset..limit) of the current unit: the byte after the start code tells the coding type. */
    public void append(byte[] data, int offset, int limit) {
        if (lookingForType) {
            int typeOffset = offset + 1 - bytesRead;
            if (typeOffset < limit) {
                keyframe = ((data[typeOffset] & 0xC0) >> 6) == 0;
                lookingForType = false;
            } else {
                bytesRead += limit - offset;
            }
        }
    }
}
