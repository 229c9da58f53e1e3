package app.core2;

/** The marker the loader reads before it tells the source's timeline (a SinglePeriodTimeline). */
public class LoadEvent {
    public static final Object INSTANCE = new Object();
}
