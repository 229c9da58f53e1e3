package app.core2;

/** The extractors a media period may read its stream with, the output they write to, and the one chosen for the stream. */
public final class ParserHolder {
    public final MediaExtractor[] extractors;
    public final ExtractorMediaPeriod output;
    public MediaExtractor pending;

    public ParserHolder(MediaExtractor[] extractors, ExtractorMediaPeriod output) {
        this.extractors = extractors;
        this.output = output;
    }
}
