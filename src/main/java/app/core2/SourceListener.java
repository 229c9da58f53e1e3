package app.core2;

/** Told the timeline of a media source once the source has it. */
public interface SourceListener {
    void accumulate(Timeline timeline);
}
