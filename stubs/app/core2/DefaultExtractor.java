// Stand-in for the media player's container extractor (app.core2.DefaultExtractor: it reads samples out of a media
// file), which the first commit doesn't hold. The player core stand-in plays nothing: this extractor recognises no
// input (sniff answers false) and reads to the end at once.
package app.core2;

public class DefaultExtractor implements MediaExtractor {
    public ExtractorMediaPeriod output;

    @Override
    public boolean sniff(PeekableInput input) {
        return false;
    }

    @Override
    public void seek(long position, long timeUs) {
    }

    @Override
    public void init(ExtractorMediaPeriod output) {
        this.output = output;
    }

    /** -1: the end of the input. */
    @Override
    public int read(PeekableInput input, Mp4DurationReader seekPosition) {
        return -1;
    }
}
