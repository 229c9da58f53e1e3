/*
 * Queries conditional properties by app id, origin and name as a Callable for an executor. On
 * every call, the lock-and-version check runs before the database is touched, and
 * requireInitialized runs before the query. Any exception from these steps propagates to whoever
 * reads the Callable's result.
 */
package app.measurement;

import java.util.List;
import java.util.concurrent.Callable;

public final class ServiceQueryTask implements Callable {

    public final MeasurementService owner;
    public final String appId;
    public final String origin;
    public final String name;

    public ServiceQueryTask(MeasurementService owner, String s, String s1, String s2) {
        this.owner = owner;
        appId = s;
        origin = s1;
        name = s2;
    }

    @Override
    public final Object call()
            throws Exception
    {
        MeasurementService measurementService = owner;
        String s = appId;
        String s1 = origin;
        String s2 = name;
        measurementService.appMeasurement.acquireLockAndCheckVersion();
        AppDataStore appData = measurementService.appMeasurement.database;
        EventProcessor.requireInitialized(appData);
        List list2 = appData.getConditionalProperties(s, s1, s2);
        return list2;
    }
}
