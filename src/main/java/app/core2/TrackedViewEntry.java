/*
 * Tracks one view's on-screen state and pushes each change to its listeners on the main thread.
 * Attach and detach events add and remove the layout and scroll listeners on the view's tree
 * observer. Each callback, and the check posted at construction, runs updateState. updateState
 * compares the new visibility and visible rectangle with the stored state. It builds and
 * broadcasts a full ViewState only when either one changed. A new listener gets the stored state
 * at once.
 */
package app.core2;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Watches one view on screen (layout, scroll, attach and detach) and tells its listeners each time the view's
 * state changes. reason: 1 layout or scroll, 2 attach or detach, 3 a posted check.
 */
public final class TrackedViewEntry
        implements ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener,
        View.OnAttachStateChangeListener {
    public final Context context;
    public final WeakReference<View> viewRef;
    /**
     * A copy-on-write set, so a listener can be added while updateState is iterating, and adding
     * the same listener twice has no effect.
     */
    public final Set<ViewStateListener> listeners = new CopyOnWriteArraySet<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The last state broadcast; null until the first update gets past the unchanged check.
     */
    public ViewState state;

    public TrackedViewEntry(Context context, View view) {
        // Keeps the application context when one exists, and falls back to the given context
        // otherwise.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.viewRef = new WeakReference<>(view);
        view.addOnAttachStateChangeListener(this);
        // Only a view that is already attached gets tree listeners now; an unattached view gets
        // them from onViewAttachedToWindow.
        if (view.isAttachedToWindow()) {
            observe(view.getViewTreeObserver(), true);
        }
        handler.post(new DeferredRunnable(this, 0));
    }

    /**
     * A listener added after a state exists gets that state at once, instead of waiting for the
     * next change.
     */
    public final void addListener(ViewStateListener listener) {
        listeners.add(listener);
        ViewState current = state;
        if (current != null) {
            listener.onViewState(current);
        }
    }

    public final void updateState(int reason) {
        View view = viewRef.get();
        Rect bounds = new Rect();
        // The && chain stops at the first failure, so bounds stays empty when the view is gone or
        // hidden.
        boolean visible = view != null && view.isShown() && view.getGlobalVisibleRect(bounds)
                && view.getWindowVisibility() == View.VISIBLE;
        ViewState last = state;
        // Only the visible flag and visible rectangle decide whether to broadcast; changes to the
        // other fields alone are not reported.
        if (last != null && last.visible == visible && last.bounds.equals(bounds)) {
            return;
        }
        Rect windowBounds = new Rect();
        Rect globalBounds = new Rect();
        Rect localBounds = new Rect();
        Rect hitBounds = new Rect();
        boolean attached = false;
        boolean localVisible = false;
        // Defaults for a view that has been collected: not attached, GONE, and all rectangles
        // empty.
        int visibility = View.GONE;
        if (view != null) {
            attached = view.isAttachedToWindow();
            visibility = view.getWindowVisibility();
            view.getWindowVisibleDisplayFrame(windowBounds);
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // The full on-screen box from location and size, without clipping, unlike bounds.
            globalBounds.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
            localVisible = view.getLocalVisibleRect(localBounds);
            view.getHitRect(hitBounds);
        }
        List<Rect> visibleRects = visible ? Collections.singletonList(bounds) : Collections.<Rect>emptyList();
        ViewState current = new ViewState(visible, bounds, attached, visibility, windowBounds, globalBounds, localBounds,
                localVisible, hitBounds, visibleRects);
        // Stored before the broadcast, so a listener added during it receives this new state.
        state = current;
        for (ViewStateListener listener : listeners) {
            listener.onViewState(current);
        }
    }

    private void observe(ViewTreeObserver observer, boolean add) {
        // A ViewTreeObserver that is no longer alive throws when used, so it is skipped.
        if (!observer.isAlive()) {
            return;
        }
        if (add) {
            observer.addOnGlobalLayoutListener(this);
            observer.addOnScrollChangedListener(this);
        } else {
            observer.removeOnGlobalLayoutListener(this);
            observer.removeOnScrollChangedListener(this);
        }
    }

    @Override
    public final void onGlobalLayout() {
        updateState(1);
    }

    @Override
    public final void onScrollChanged() {
        updateState(1);
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        observe(view.getViewTreeObserver(), true);
        updateState(2);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Removes the listeners from the tree being left, so it does not keep calling this entry.
        observe(view.getViewTreeObserver(), false);
        updateState(2);
    }
}
