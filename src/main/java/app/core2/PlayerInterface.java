package app.core2;

/** A media player as the analytics reporter reads it: its timeline, window, ad position and playback position. */
public interface PlayerInterface {
    Timeline getCurrentTimeline();

    int getCurrentWindowIndex();

    int getCurrentAdGroupIndex();

    int getCurrentAdIndexInAdGroup();

    long getContentPosition();

    long getCurrentPosition();

    long getTotalBufferedDuration();

    Timeline getTimeline();

    int getPeriodIndex();

    boolean isPlayingAd();

    int getAdGroupIndex();

    int getAdIndexInGroup();

    long getPosition();
}
