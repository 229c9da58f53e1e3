/*
 * Runs on a page message in three steps: it unhooks the loader's scroll listener from the target's
 * tree observer and clears that field, then removes the message source's view from the window
 * manager, and then destroys the web view.
 */
package app.core2;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.util.Map;

/** Takes an overlay loader's hidden web view out of the window when its page asks, and stops following the scroll. */
public final class ViewRemovalHandler implements MessageHandler {
    public final OverlayAdLoader loader;
    public final WindowManager windowManager;
    public final View target;

    public ViewRemovalHandler(OverlayAdLoader loader, WindowManager windowManager, View target) {
        this.loader = loader;
        this.windowManager = windowManager;
        this.target = target;
    }

    @Override
    public final void handle(Object source, Map params) {
        Config config = (Config) source;
        ViewTreeObserver observer = this.target.getViewTreeObserver();
        // Listeners can be removed only from a live observer; when the observer is not alive, the
        // loader's listener field stays set.
        if (this.loader.listener != null && observer.isAlive()) {
            observer.removeOnScrollChangedListener(this.loader.listener);
            this.loader.listener = null;
        }
        View view = config.getView();
        // A null window token means the view is not attached to a window, so removeView, which
        // would otherwise throw, is skipped.
        if (view.getWindowToken() != null) {
            this.windowManager.removeView(view);
        }
        config.destroy();
    }
}
