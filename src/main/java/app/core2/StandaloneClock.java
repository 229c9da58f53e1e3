/*
 * Clock whose position advances with real elapsed time while started. getTimeMillis adds the time
 * since startTimeMs, scaled by the playback speed, to the stored positionUs. setPositionUs rebases
 * both values. mergeSettings folds the time so far into the position before a new speed takes
 * effect.
 */
package app.core2;

import android.os.SystemClock;

/**
 * A {@link SettingsProvider} implementation that tracks the progression of
 * its position with time.
 */
public final class StandaloneClock implements SettingsProvider {

  public long positionUs;
  public long startTimeMs;
  public boolean started;
  public PlaybackSpeed playbackParameters = PlaybackSpeed.DEFAULT;

  @Override
  public final PlaybackSpeed mergeSettings(PlaybackSpeed playbackParameters) {
    if (started) {
      // Folding the elapsed time in first makes the old speed cover the time so far and the new
      // speed apply only from now.
      setPositionUs(getTimeMillis());
    }
    this.playbackParameters = playbackParameters;
    return playbackParameters;
  }

  public final void copyFrom(SettingsProvider clock) {
    setPositionUs(clock.getTimeMillis());
    playbackParameters = clock.getSettings();
  }

  @Override
  public final long getTimeMillis() {
    long positionUs = this.positionUs;
    if (started) {
      long elapsedSinceStartMs = SystemClock.elapsedRealtime() - startTimeMs;
      // At speed 1.0 the elapsed milliseconds go through msToUs. Otherwise they are multiplied by
      // scaledSpeed; for example, 250 ms at a scaledSpeed of 2000 adds 500000.
      positionUs +=
          playbackParameters.speed == 1.0F
              ? MediaUtil.msToUs(elapsedSinceStartMs)
              : elapsedSinceStartMs * playbackParameters.scaledSpeed;
    }
    return positionUs;
  }

  /**
   * While started, startTimeMs is reset so elapsed time counts from this call. While stopped, only
   * the position changes.
   */
  public final void setPositionUs(long timeMs) {
    positionUs = timeMs;
    if (started) {
      startTimeMs = SystemClock.elapsedRealtime();
    }
  }

  @Override
  public final PlaybackSpeed getSettings() {
    throw null;
  }
}
