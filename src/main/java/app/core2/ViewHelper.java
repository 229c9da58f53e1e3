package app.core2;

import android.view.View;
import android.view.ViewTreeObserver;

/** Hooks listeners onto a view's tree observer. */
public final class ViewHelper {

    /** Has listener told of each layout pass of view's tree. */
    public static void register(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(listener);
        }
    }
}
