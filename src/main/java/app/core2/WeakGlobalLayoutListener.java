/*
 * Forwards global layout callbacks to a weakly held listener, so registering this wrapper with a
 * ViewTreeObserver does not keep that listener alive. Once the listener has been collected, the
 * next callback unregisters the wrapper from the observer returned by getObserver.
 */
package app.core2;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;

import java.lang.ref.WeakReference;

public final class WeakGlobalLayoutListener extends ClientRequest implements OnGlobalLayoutListener {
    public final WeakReference<OnGlobalLayoutListener> listenerRef;

    public WeakGlobalLayoutListener(View view, OnGlobalLayoutListener listener) {
        super(view);
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public final void onGlobalLayout() {
        OnGlobalLayoutListener listener = listenerRef.get();
        if (listener != null) {
            listener.onGlobalLayout();
            return;
        }

        // Removes itself only if the base class still returns an observer. Otherwise it stays
        // registered and does nothing on each callback.
        ViewTreeObserver observer = getObserver();
        if (observer != null) {
            detach(observer);
        }
    }

    public final void attach(ViewTreeObserver vto) {
        vto.addOnGlobalLayoutListener(this);
    }

    public final void detach(ViewTreeObserver vto) {
        vto.removeOnGlobalLayoutListener(this);
    }
}
