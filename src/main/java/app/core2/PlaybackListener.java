package app.core2;

/** The ad web view's client (what Config.getClient answers): its flags are set under its lock. */
public class PlaybackListener {
    public final Object lock = new Object();
    /** Whether the core message handlers are registered on the web view. */
    public boolean coreHandlersAdded;
    /** Whether the web view reports clicks to a click listener. */
    public boolean hasClickListener;
    /** Whether the web view's ad is active (shown full screen), which its overlay and click handling ask. */
    public boolean active;
    /** Told whether the web view's page loaded (WebViewLoader2 and ServiceComponent set it before loading). */
    public Notifiable loadListener;

    public final boolean isActive() {
        synchronized (this.lock) {
            return this.active;
        }
    }
}
