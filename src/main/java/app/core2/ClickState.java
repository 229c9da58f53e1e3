package app.core2;

/** Whether the user clicked the ad's view since it was bound. */
public final class ClickState {
    public volatile boolean clicked;
}
