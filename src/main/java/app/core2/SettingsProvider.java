/*
 * Provides a time in milliseconds and the current PlaybackSpeed settings, and returns a
 * PlaybackSpeed derived from one passed in.
 */
package app.core2;

public interface SettingsProvider {
    long getTimeMillis();
    PlaybackSpeed getSettings();
    PlaybackSpeed mergeSettings(PlaybackSpeed playbackSpeed);
}
