/*
 * Callable that takes the measurement lock and checks the version, requires the app data store to
 * be initialized, and then returns the store's event records queried with the three constructor
 * strings in constructor order.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class QueryTask implements Callable {
    public final MeasurementService owner;
    public final String arg1;
    public final String arg3;
    public final String arg2;

    public final Object call() throws Exception {
        this.owner.appMeasurement.acquireLockAndCheckVersion();
        AppDataStore store2Var = owner.appMeasurement.database;
        EventProcessor.requireInitialized(store2Var);
        return store2Var.queryEventRecords(arg1, arg2, arg3);
    }

    public QueryTask(MeasurementService measurementService, String str, String str2, String str3) {
        this.owner = measurementService;
        this.arg1 = str;
        this.arg2 = str2;
        this.arg3 = str3;
    }
}
