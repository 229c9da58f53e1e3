package app.core2;

/** A media source's uid and the timeline it last reported, as the playlist keeps them. */
public interface TimelineHolder {
    Timeline getTimeline();

    Object getValue();
}
