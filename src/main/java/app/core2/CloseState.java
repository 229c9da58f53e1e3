package app.core2;

/** The close state of an ad: its listener is set while the ad can still report being closed. */
public class CloseState {
    public Object listener;
}
