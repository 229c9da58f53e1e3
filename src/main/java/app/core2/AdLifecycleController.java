package app.core2;

import android.content.Context;

/**
 * Pauses, restarts and destroys a loaded ad's web view as the view that shows it is paused, started and destroyed (the context, where one
 * is given, is the activity's; the web view's own is used otherwise).
 */
public final class AdLifecycleController {
    public final Config webView;

    public AdLifecycleController(Config webView) {
        this.webView = webView;
    }

    public final void pause(Context context) {
        this.webView.onPause();
    }

    public final void start(Context context) {
        this.webView.onResume();
    }

    public final void destroy(Context context) {
        this.webView.destroy();
    }
}
