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
                MeasurementManager manager = owner.measurementManager;
                atomicreference.set(manager.measurementHelper.fetch(manager.getSettings().snapshot(), ConfigRegistry.unsetSentinelLong));
            } finally {
                result.notify();
            }
        }

        return;
    }
}
