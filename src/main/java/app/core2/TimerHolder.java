package app.core2;

/** Holds the video underlay whose pending frame app.remote2.TaskRunnable2 drops. */
public class TimerHolder {
    public BridgeView view;
}
