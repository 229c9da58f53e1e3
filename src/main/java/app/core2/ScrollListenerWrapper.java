/*
 * Forwards view-tree scroll changes to a listener held only weakly, so the wrapper does not keep
 * that listener reachable.
 */
package app.core2;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnScrollChangedListener;

import java.lang.ref.WeakReference;

public final class ScrollListenerWrapper
        extends ClientRequest
        implements OnScrollChangedListener {
    public final WeakReference listenerRef;

    public ScrollListenerWrapper(View view, OnScrollChangedListener scrollChangedListener) {
        super(view);
        this.listenerRef = new WeakReference<>(scrollChangedListener);
    }

    @Override
    public final void onScrollChanged() {
        OnScrollChangedListener scrollChangedListener = (OnScrollChangedListener) this.listenerRef.get();
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChanged();
            return;
        }
        // Once the listener has been collected, the wrapper removes itself from the current
        // observer, if there is one, and stops receiving callbacks.
        ViewTreeObserver observer = getObserver();
        if (observer != null) {
            detach(observer);
        }
    }

    /**
     * Registers this wrapper, not the wrapped listener, so the null check above runs on every
     * scroll change.
     */
    public final void attach(ViewTreeObserver observer) {
        observer.addOnScrollChangedListener(this);
    }

    public final void detach(ViewTreeObserver observer) {
        observer.removeOnScrollChangedListener(this);
    }
}
