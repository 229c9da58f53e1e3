/*
 * Holder of two objects whose meaning depends on the constructor used. As a ResultCallback2 it
 * passes its target, cast to StatsSnapshot, to the LoadListener it receives.
 */
package app.core2;

import app.measurement.MainThreadDispatcher;
import app.measurement.SqliteConfigStore;

import java.util.concurrent.atomic.AtomicInteger;

public final class PendingAction implements ResultCallback2 {
    public Object value;
    public final Object target;

    public PendingAction(int type) {
        // Type 4 gets two fresh AtomicIntegers; any other type gets a StateHolder and a StateTask
        // built over it with 3.
        if (type != 4) {
            StateHolder holder = new StateHolder();
            this.value = holder;
            this.target = new StateTask(holder, 3);
            return;
        }
        this.value = new AtomicInteger();
        this.target = new AtomicInteger();
    }

    public PendingAction(Owner2 owner, StatsSnapshot snapshot) {
        this.value = owner;
        this.target = snapshot;
    }

    public PendingAction(SqliteConfigStore configStore, String str) {
        this.target = configStore;
        this.value = str;
    }

    public PendingAction(MainThreadDispatcher dispatcher) {
        this.target = dispatcher;
    }

    @Override
    public final void onResult(Object obj) {
        // Only instances whose target is a StatsSnapshot, such as those from the Owner2
        // constructor, can handle onResult; others throw ClassCastException.
        StatsSnapshot snapshot = (StatsSnapshot) this.target;
        ((LoadListener) obj).onStatus(snapshot);
    }
}
