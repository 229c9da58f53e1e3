package app.core2;

/** Told a media source's timeline each time the source learns more of it (its duration, whether it can seek). */
public interface SourceInfoListener {
    void refreshSourceInfo(Timeline timeline);
}
