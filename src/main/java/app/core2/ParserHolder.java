package app.core2;

/** Holds the extractor a progressive media period's loader reads its media with, until the loader is released. */
public class ParserHolder {
    public MediaExtractor pending;
}
