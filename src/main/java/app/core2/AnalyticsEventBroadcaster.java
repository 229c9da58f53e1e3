/*
 * Turns each overlay lifecycle callback into a dispatchEvent call on the inherited listener
 * registry. Each call passes a fixed accepter object for its event, except status changes, which
 * build a new one carrying the status code. Every callback is synchronized on this instance, the
 * same lock the registry's dispatch uses, so events from different threads are posted one at a
 * time.
 */
package app.core2;

import app.actions.ListenerActions;
import ad.overlay.OverlayListener2;
import app.core2.VersionStringComparator;

import java.util.Set;

public final class AnalyticsEventBroadcaster extends ListenerRegistry3 implements OverlayListener2 {
    public AnalyticsEventBroadcaster(Set set) {
        super(set);
    }

    @Override
    public final synchronized void onStarted() {
        dispatchEvent(StartedAccepter.INSTANCE);
    }

    @Override
    public final synchronized void onPaused() {
        dispatchEvent(PausedAccepter.INSTANCE);
    }

    @Override
    public final synchronized void onResumed() {
        dispatchEvent(VersionStringComparator.SECOND_INSTANCE);
    }

    @Override
    public final synchronized void onFinished() {
        dispatchEvent(ListenerActions.FINISHED);
    }

    @Override
    public final synchronized void onStatusChanged(int i) {
        // The second argument is always 0 here; only the status code varies from one event to the
        // next.
        dispatchEvent(new StatusChangedAccepter(i, 0));
    }

    @Override
    public final synchronized void onBackPressed() {
        dispatchEvent(CollectionUtils2.FIRST_INSTANCE);
    }
}
