/*
 * Keeps a floating web view aligned with an anchor view. On every scroll change it recomputes the
 * window's y position from the anchor's on-screen bounds and the stored offset, then applies the
 * new value through the WindowManager.
 */
package app.core2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewManager;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import ads.text.StringTable;

public final class ScrollRepositioner implements ViewTreeObserver.OnScrollChangedListener {
    public final View anchorView;
    public final WindowManager.LayoutParams layoutParams;
    public final int offset;
    public final String position;
    public final Config webView;
    public final WindowManager windowManager;

    public ScrollRepositioner(View view, Config config, String str, WindowManager.LayoutParams layoutParams2, int i, WindowManager windowManager2) {
        this.anchorView = view;
        this.webView = config;
        this.position = str;
        this.layoutParams = layoutParams2;
        this.offset = i;
        this.windowManager = windowManager2;
    }

    @Override
    public final void onScrollChanged() {
        View view = this.anchorView;
        Config config = this.webView;
        String str = this.position;
        WindowManager.LayoutParams layoutParams2 = this.layoutParams;
        int i = this.offset;
        ViewManager windowManager2 = this.windowManager;
        Rect rect = new Rect();
        // Nothing moves when the anchor has no visible part or the web view is not attached to a
        // window.
        if (view.getGlobalVisibleRect(rect) && config.getView().getWindowToken() != null) {
            // By default the view aligns to the anchor's top: a top of 300 with an offset of 50
            // gives y 250. For either of two position values the bottom is used instead, so a
            // bottom of 400 gives 350.
            int i2 = rect.top - i;
            if (StringTable.lookup("", "").equals(str) || StringTable.lookup("", "").equals(str)) {
                i2 = rect.bottom - i;
            }
            // The stored layout params are changed in place, so they always hold the last y that
            // was applied.
            layoutParams2.y = i2;
            windowManager2.updateViewLayout(config.getView(), layoutParams2);
        }
    }
}
