/*
 * Lifecycle callback that forwards a stop to the config's PlaybackListener when one is set and
 * ignores destroy.
 */
package app.core2;

public final class ResumeListener implements LifecycleCallback {
    public final Config connection;

    public ResumeListener(Config config) {
        this.connection = config;
    }

    @Override // app.core2.LifecycleCallback
    public final void notifyStop() {
        Config config = this.connection;
        // With no listener set, the stop is dropped; a listener of another type throws
        // ClassCastException.
        if (config.getListener() != null) {
            ((PlaybackListener) config.getListener()).onStop();
        }
    }

    @Override // app.core2.LifecycleCallback
    public final void notifyDestroy() {
    }
}
