package app.core2;

/** A media container reader that the extractor factories make and probe. */
public interface MediaTrack {
}
