/*
 * Places a loader's web view as a window overlay over a target view and keeps it following that
 * view as it scrolls. handle reads the width, height, offset and position from the page's params
 * and builds overlay layout params from them. It then adds the view to the window manager or
 * updates it, and swaps a new ScrollRepositioner in as the target's scroll listener. The loader's
 * listener field is shared across calls, so each call can first remove the listener that the
 * previous call installed.
 */
package app.core2;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.util.Map;

import app.stringtable.MessageBuilder;
import app.util.ViewInfoUtil;

/** Shows an overlay loader's hidden web view over its target view, sized as the page asks, and keeps it there on scroll. */
public final class ScrollHandler implements MessageHandler {
    public final OverlayAdLoader loader;
    public final View target;
    public final WindowManager windowManager;

    public ScrollHandler(OverlayAdLoader loader, View target, WindowManager windowManager) {
        this.loader = loader;
        this.target = target;
        this.windowManager = windowManager;
    }

    @Override
    public final void handle(Object source, Map params) {
        Config config = (Config) source;
        Context context = this.target.getContext();
        // Each dimension comes from OverlayAdLoader.parseDimension under a key built by
        // MessageBuilder, with 0 passed as the fallback value.
        int width = OverlayAdLoader.parseDimension(context, (String) params.get(MessageBuilder.build("", "")), 0);
        int height = OverlayAdLoader.parseDimension(context, (String) params.get(MessageBuilder.build("", "")), 0);
        int offset = OverlayAdLoader.parseDimension(context, (String) params.get(MessageBuilder.build("", "")), 0);
        String position = (String) params.get(MessageBuilder.build("", ""));
        WindowManager.LayoutParams layoutParams = ViewInfoUtil.createOverlayParams();
        layoutParams.width = width;
        layoutParams.height = height;
        Rect rect = new Rect();
        // When the target is not on screen, x and y keep the values from createOverlayParams.
        // Otherwise the overlay's top sits offset pixels above the target's top: for example,
        // rect.top 500 and offset 120 give y 380.
        if (this.target.getGlobalVisibleRect(rect)) {
            layoutParams.x = rect.left;
            layoutParams.y = rect.top - offset;
        }
        View view = config.getView();
        // A view without a window token has not been added yet. WindowManager.addView throws for a
        // view that is already attached, so a second message must update the layout instead.
        if (view.getWindowToken() == null) {
            this.windowManager.addView(view, layoutParams);
        } else {
            this.windowManager.updateViewLayout(view, layoutParams);
        }
        ScrollRepositioner repositioner = new ScrollRepositioner(this.target, config, position, layoutParams, offset, this.windowManager);
        ViewTreeObserver observer = this.target.getViewTreeObserver();
        // Removing the earlier repositioner keeps one scroll listener per loader. Without this,
        // stale listeners would keep moving the view with old params.
        if (this.loader.listener != null && observer.isAlive()) {
            observer.removeOnScrollChangedListener(this.loader.listener);
        }
        this.loader.listener = repositioner;
        // A ViewTreeObserver that is no longer alive throws on add and remove, so both calls are
        // guarded.
        if (observer.isAlive()) {
            observer.addOnScrollChangedListener(repositioner);
        }
    }
}
