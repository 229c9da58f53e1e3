package app.core2;

/** An ad web view that is told whether its ad's views are tracked (the ad's configuration says so). */
public interface TrackableView {
    void setTracked(boolean tracked);
}
