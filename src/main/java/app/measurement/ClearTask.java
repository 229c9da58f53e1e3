/*
 * Callable that takes the measurement lock and checks the version, then confirms the store is
 * initialized before calling MeasurementManager.fail; call never returns a value, since it ends in
 * a throw.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class ClearTask implements Callable {
    public final MeasurementService owner;

    public final Object call() throws Exception {
        MeasurementService.getAppContext(this.owner).acquireLockAndCheckVersion();
        MeasurementService.getAppContext(this.owner).getStore().checkInitialized();
        MeasurementManager.fail();
        throw null;
    }

    public ClearTask(MeasurementService measurementService, RequestRecord record, String str) {
        this.owner = measurementService;
    }
}
