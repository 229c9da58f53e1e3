/*
 * Wraps one constant time value: every instance holds Long.MIN_VALUE + 1, so any two TimeKeys are
 * equal.
 */
package app.core2;

/** Holds a fixed unset time value. */
public final class TimeKey {

  public final long timeUs;

  public TimeKey() {
    this.timeUs = -9223372036854775807L;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof TimeKey)) {
      return false;
    }
    TimeKey other = (TimeKey) obj;
    return this.timeUs == other.timeUs;
  }

  @Override
  public int hashCode() {
    // The hash never reads timeUs and is the same constant for every instance, which keeps it
    // consistent with equals.
    int seed = (int) -9223372034707292159L;
    int result = (Float.floatToIntBits(-3.4028235E38F) + ((seed * 31 + seed) * 31 + seed) * 31) * 31;
    return Float.floatToIntBits(-3.4028235E38F) + result;
  }
}
