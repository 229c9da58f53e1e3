/*
 * Forwards every overlay callback to an AnalyticsEventBroadcaster. Finish and status-change
 * callbacks also dispatch an event to a listener set, and that dispatch runs after the broadcaster
 * has been called.
 */
package app.core2;

import ad.overlay.OverlayListener2;
import app.actions.ListenerActions;

public final class ForwardingCallbacks implements OverlayListener2 {
    public final AnalyticsEventBroadcaster delegate;
    public final ImmutableSetWrapper callbacks;

    public ForwardingCallbacks(AnalyticsEventBroadcaster broadcaster, ImmutableSetWrapper listenerSet) {
        this.delegate = broadcaster;
        this.callbacks = listenerSet;
    }

    @Override
    public final void onBackPressed() {
        this.delegate.onBackPressed();
    }

    @Override
    public final void onFinished() {
        this.delegate.onFinished();
        // The delegate runs first, so the FINISHED action reaches the listeners only after the
        // broadcaster has handled the finish.
        callbacks.dispatchEvent(ListenerActions.FINISHED);
    }

    @Override
    public final void onStatusChanged(int i) {
        this.delegate.onStatusChanged(i);
        // Only the delegate receives the status int, and listeners get onEvent without it. Any
        // listener this action reaches must be a ViewEventListener, or the cast fails.
        callbacks.dispatchEvent(listener -> ((ViewEventListener)listener).onEvent());
    }

    @Override
    public final void onStarted() {
        this.delegate.onStarted();
    }

    @Override
    public final void onResumed() {
        this.delegate.onResumed();
    }

    @Override
    public final void onPaused() {
        this.delegate.onPaused();
    }
}
