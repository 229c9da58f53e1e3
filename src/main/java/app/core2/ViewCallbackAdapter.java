/*
 * Forwards a stop event to the presenter's playback listener. When the presenter has no listener,
 * onStop does nothing.
 */
package app.core2;

public final class ViewCallbackAdapter implements StopListener {
    public final Config presenter;

    public ViewCallbackAdapter(Config config) {
        this.presenter = config;
    }

    @Override // app.core2.StopListener
    public final void onStop() {
        Config config = this.presenter;
        if (config.getListener() != null) {
            ((PlaybackListener) config.getListener()).onStop();
        }
    }
}
