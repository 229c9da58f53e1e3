package app.core2;

/** Times a full-screen ad's show: started before the show, stopped once the ad has loaded into its view. */
public interface ProgressTracker {
    void start();

    void stop();
}
