// Stands in for one of Play services' measurement flag providers (Phenotype), read by app.measurement.ConfigRegistry,
// and for the holder of the running measurement engine's device data, set by app.measurement.MeasurementManager.
// The flag service is absent here: the value is unavailable, so the entry's DeferredValue keeps its default.
package app.runtime;

import app.measurement.ValueSupplier2;

public final class CoroutineLauncher implements ValueSupplier2 {
    public static final CoroutineLauncher INSTANCE = new CoroutineLauncher();

    /** The running engine's device data; null until the engine starts. */
    public static volatile Object deviceInfo;

    @Override
    public Object get2() {
        throw new IllegalStateException("flag service unavailable");
    }
}
