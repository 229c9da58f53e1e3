package app.core2;

/** Playback speed, expressed as a multiplier of real time. */
public final class PlaybackSpeed {
  /** Normal playback speed. */
  public static final PlaybackSpeed DEFAULT = new PlaybackSpeed(1.0f);

  /** The playback speed value. */
  public final float speed;

  /** The playback speed value scaled by 1000. */
  public final int scaledSpeed;

  public PlaybackSpeed(float speed) {
    this.speed = speed;
    scaledSpeed = Math.round(speed * 1000f);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    }

    PlaybackSpeed that = (PlaybackSpeed) other;
    return speed == that.speed;
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + Float.floatToRawIntBits(speed);
    result = 31 * result + Float.floatToRawIntBits(1.0f);
    return result;
  }
}
