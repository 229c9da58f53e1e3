package app.core2;

/** Makes the extractors a media source tries on its stream, in order. */
public interface ItemProvider {
    MediaExtractor[] getItems();
}
