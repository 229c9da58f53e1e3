package app.core2;

/** Holds the video underlay that app.util.DispatchRunnable lays out again. */
public class ServiceOwner {
    public NonnullDefault view;
}
