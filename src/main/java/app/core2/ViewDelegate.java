package app.core2;

/** An ad web view that is told whether its ad draws its own close button (the ad's configuration says so). */
public interface ViewDelegate {
    void setCustomClose(boolean customClose);
}
