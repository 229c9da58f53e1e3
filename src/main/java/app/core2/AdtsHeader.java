package app.core2;

/** What an AC-4 sync frame header tells: the sample rate, the frame's size in bytes and its sample count. */
public final class AdtsHeader {
    public final int sampleRate;
    public final int frameSize;
    public final int sampleCount;

    public AdtsHeader(int sampleRate, int frameSize, int sampleCount) {
        this.sampleRate = sampleRate;
        this.frameSize = frameSize;
        this.sampleCount = sampleCount;
    }
}
