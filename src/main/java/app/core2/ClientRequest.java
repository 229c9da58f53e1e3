package app.core2;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/** A view-tree listener that holds its view weakly: the view's observer while the view lives and it is alive. */
public abstract class ClientRequest {
    public final WeakReference viewRef;

    public ClientRequest(View view) {
        this.viewRef = new WeakReference(view);
    }

    public final ViewTreeObserver getObserver() {
        View view = (View) this.viewRef.get();
        if (view == null) {
            return null;
        }
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer == null || !observer.isAlive()) {
            return null;
        }
        return observer;
    }
}
