package app.core2;

/** Holds the video underlay that DispatchRunnable3 detaches and attaches again. */
public class ViewHost {
    public NonnullDefault view;
}
