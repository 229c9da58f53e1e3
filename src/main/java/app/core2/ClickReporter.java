package app.core2;

/** Told when a click on the ad has been reported. */
public interface ClickReporter {
    void onClickReported();
}
