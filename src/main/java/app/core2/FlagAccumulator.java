/*
 * Mutable record tied to a PlaybackInfo; accumulate sums increments into count and sets enabled
 * once any positive increment arrives.
 */
package app.core2;

public final class FlagAccumulator {
  public boolean enabled;
  public int count;
  public boolean locked;
  public PlaybackInfo config;
  public int index, level;
  public boolean dirty;

  public FlagAccumulator(PlaybackInfo config) {
    this.config = config;
  }

  /**
   * enabled is OR-ed, so a later zero or negative step never clears it: accumulate(2) then
   * accumulate(-2) leaves count 0 but enabled true.
   */
  public final void accumulate(int increment) {
    this.enabled |= increment > 0;
    count += increment;
  }
}
