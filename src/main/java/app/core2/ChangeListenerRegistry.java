package app.core2;

import app.time.Clock;

/**
 * What AdServiceHub's watched preference changes reach: each change the filters let through asks the time window
 * controller for an update stamped with the clock's time (no direction: the change carries none).
 */
public final class ChangeListenerRegistry {
    public final Supplier clockProvider;
    public final Supplier controllerProvider;

    public ChangeListenerRegistry(Supplier clockProvider, Supplier controllerProvider) {
        this.clockProvider = clockProvider;
        this.controllerProvider = controllerProvider;
    }

    public final void onChange() {
        long now = ((Clock) this.clockProvider.get()).currentTimeMillis();
        ((TimeWindowController) this.controllerProvider.get()).scheduleUpdate(0, now);
    }
}
