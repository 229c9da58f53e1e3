/*
 * Pairs a timeline with a time in milliseconds, both held in final fields.
 */
package app.core2;

public final class TimedTarget {

  public final long timeMillis;
  public final Timeline target;

  public TimedTarget(Timeline source, long timeMillis) {
    this.target = source;
    this.timeMillis = timeMillis;
  }
}
