package app.core2;

import android.content.Context;

/**
 * Pauses and restarts a loaded ad's web view as the view that shows it is paused and started (the context, where one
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
}
