/*
 * Derives a frame position from an AudioTrack's playback head, which the platform reports as a
 * 32-bit counter. configure() must run before the position methods, because they need the track
 * set there and divide by its sample rate. getPlaybackPositionUs reads the head as unsigned and
 * counts wraps when it goes backwards. It also adds an offset for passthrough tracks and, on SDK
 * 29 and below, holds the last position when a playing track reads zero. isStalled compares a
 * target value with that position.
 */
package app.core2;

import android.media.AudioTrack;
import android.os.SystemClock;

import java.lang.reflect.Method;
import java.util.Objects;

public final class AudioTrackPositionTracker {

  public long startTimeUs;
  public AudioTrack audioTrack;
  public int channelCount;
  public int sampleRate;
  public int playState;
  public long previousPosition;
  /**
   * Number of 32-bit wraps seen so far; each one adds 2^32 to the returned position.
   */
  public long wrapCount;
  public long passthroughOffset;
  public long bufferDurationUs;

  public PlaybackPositionTracker timestampPoller;
  public boolean hasData;
  public long lastResetUs;
  public boolean hasPendingFlush;
  public long pendingPositionUs;
  /**
   * The value -9223372036854775807 (Long.MIN_VALUE + 1) means no pause start is recorded;
   * pauseEndMs uses the same marker.
   */
  public long pauseStartMs;
  public long pauseEndMs;
  public long pausedPositionUs;
  public long smoothedPositionUs;
  public long lastRawPosition;
  public float playbackSpeed;
  public int bufferSizeBytes;
  public boolean isPassthrough;
  public long endPositionUs;
  public long totalFrameCount;
  public long lastSampleCount;
  public long totalLatencyUs;
  public boolean isStarted;
  public boolean isPcm;
  public int stalledCount;
  public Method getPlaybackHeadMethod;
  public final Marker9 engine;
  public final long[] positionHistory;

  public AudioTrackPositionTracker(Marker9 engine) {
    this.engine = engine;
    int sdkInt = MediaUtil.sdkInt;
    try {
      // Looked up by reflection; if the method does not exist the field stays null and the failure
      // is ignored.
      getPlaybackHeadMethod = AudioTrack.class.getMethod(StringTable.Decoder.decode("", ""));
    } catch (NoSuchMethodException ignored) {

    }
    positionHistory = new long[10];
  }

  public final void configure(AudioTrack audioTrack, boolean enableEncodingBuffer, int encoding, int bufferSize, int channelCount) {
    this.audioTrack = audioTrack;
    bufferSizeBytes = bufferSize;
    this.channelCount = channelCount;

    timestampPoller = new PlaybackPositionTracker(audioTrack);
    sampleRate = audioTrack.getSampleRate();

    // Passthrough handling applies only when the caller asks for it, below SDK 23, and for
    // encodings 5 and 6.
    isPassthrough = enableEncodingBuffer && MediaUtil.sdkInt < 23 && (
        encoding == 5 || encoding == 6);

    isPcm = MediaUtil.isLinearPcm(encoding);
    // Duration is computed only for linear PCM. For example, 17640 over 2 channels at 44100 Hz
    // gives 8820 frames, which is 200000 us. Other encodings get the unset marker.
    bufferDurationUs = isPcm ? framesToUs(bufferSize / channelCount) : -9223372036854775807L;

    // Clears wrap tracking and pause markers so a reused tracker starts from zero for the new
    // track.
    previousPosition = 0L;
    wrapCount = 0L;
    passthroughOffset = 0L;
    hasData = false;
    pauseStartMs = -9223372036854775807L;
    pauseEndMs = -9223372036854775807L;
    lastRawPosition = 0L;
    lastResetUs = 0L;
    playbackSpeed = 1.0F;
  }

  public final boolean isStalled(long playoutDuration) {
    // Stalled when the target lies beyond the current position, or when a passthrough track is
    // paused (PLAYSTATE_PAUSED) at position zero.
    if (playoutDuration <= getPlaybackPositionUs()) {
      if (isPassthrough) {
        AudioTrack track = audioTrack;
                Objects.requireNonNull(track);
        if (track.getPlayState() == 2 && getPlaybackPositionUs() == 0L) {
          return true;
        }
      }
      return false;
    } else {
      return true;
    }
  }

  public final long getPlaybackPositionUs() {
    AudioTrack track = audioTrack;
        Objects.requireNonNull(track);
    // While a pause start is recorded, the position is extrapolated from elapsed time and capped
    // at totalFrameCount.
    if (pauseStartMs != -9223372036854775807L) {
      return Math.min(totalFrameCount, (SystemClock.elapsedRealtime() * 1000L - pauseStartMs) * (long) sampleRate / 1000000L + pausedPositionUs);
    }

    int trackState = track.getPlayState();
    // A stopped track (PLAYSTATE_STOPPED) reports zero.
    if (trackState == 1) {
      return 0L;
    }

    // The head is a signed int; masking with 0xFFFFFFFF reads it as unsigned, so -1 becomes
    // 4294967295.
    long rawPosition = track.getPlaybackHeadPosition() & 4294967295L;
    if (isPassthrough) {
      if (trackState == 2) {
        // A paused passthrough track whose head has reset to zero continues from the last position
        // through passthroughOffset.
        if (rawPosition == 0L) {
          passthroughOffset = previousPosition;
        }
        trackState = 2;
      }
      rawPosition += passthroughOffset;
    }
    if (MediaUtil.sdkInt <= 29) {
      // On these SDKs, a playing track that reads zero after earlier progress returns the previous
      // position instead. The time of the first such read is kept in pauseEndMs.
      if (rawPosition == 0L) {
        if (previousPosition > 0L && trackState == 3) {
          if (pauseEndMs == -9223372036854775807L) {
            pauseEndMs = SystemClock.elapsedRealtime();
          }
          return (rawPosition = previousPosition);
        }
      }
      pauseEndMs = -9223372036854775807L;
    }
    // A head lower than the last reading means the counter wrapped. For example, 4294967290
    // followed by 5 raises wrapCount to 1 and returns 5 + 4294967296.
    if (previousPosition > rawPosition) {
      ++wrapCount;
    }
    previousPosition = rawPosition;
    return (rawPosition += wrapCount << 32);
  }

  /**
   * Converts frames to microseconds at the configured rate, so sampleRate must be non-zero.
   */
  public final long framesToUs(long l) {
    return l * 1000000L / (long) sampleRate;
  }
}
