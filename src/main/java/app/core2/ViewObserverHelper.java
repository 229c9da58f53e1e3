/*
 * Both methods wrap the listener together with the view first and attach the wrapper only when it
 * yields an observer.
 */
package app.core2;

import android.view.View;
import android.view.ViewTreeObserver;

/** Hooks listeners onto a view's tree observer through wrappers that hold them weakly. */
public final class ViewObserverHelper {
    private ViewObserverHelper() {
    }

    public static void addScrollChangedListener(View view, ViewTreeObserver.OnScrollChangedListener listener) {
        ScrollListenerWrapper wrapper = new ScrollListenerWrapper(view, listener);
        ViewTreeObserver observer = wrapper.getObserver();
        // When the wrapper yields a null observer, nothing is attached and no error is raised, and
        // the wrapper is simply dropped.
        if (observer != null) {
            wrapper.attach(observer);
        }
    }

    public static void addGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        WeakGlobalLayoutListener wrapper = new WeakGlobalLayoutListener(view, listener);
        ViewTreeObserver observer = wrapper.getObserver();
        if (observer != null) {
            wrapper.attach(observer);
        }
    }
}
