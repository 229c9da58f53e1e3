package app.core2;

public final class TimedTarget {

  public final long timeMillis;
  public final TimelineBase target;

  public TimedTarget(TimelineBase source, long timeMillis) {
    this.target = source;
    this.timeMillis = timeMillis;
  }
}
