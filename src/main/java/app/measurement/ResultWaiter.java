/*
 * Reads ConfigRegistry.unsetSentinelLong as a long flag for the current app id and stores it in a
 * shared AtomicReference while holding that reference's monitor. It notifies one waiting thread in
 * finally, so a waiter wakes even if the read throws.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultWaiter implements Runnable {

    public final EventSink owner;
    public final AtomicReference result;

    public ResultWaiter(EventSink eventManager, AtomicReference atomicreference) {
        owner = eventManager;
        result = atomicreference;
    }

    @Override
    public final void run() {
        synchronized(result) {
            try {
                AtomicReference atomicreference = result;
                MeasurementManager manager = owner.context;
                atomicreference.set(manager.measurementHelper.getLongFlag(manager.getSettings().getAppId(), ConfigRegistry.unsetSentinelLong));
            } finally {
                result.notify();
            }
        }

        return;
    }
}
