/*
 * A shared object with three roles: create returns a new empty ConcurrentSkipListMap on each call,
 * get2 supplies MetricsHolderA's sample count, and onResult accepts a LoadListener.
 */
package app.core2;

import app.measurement.ConfigRegistry;
import app.measurement.DeferredValue;
import app.measurement.ValueSupplier2;
import app.expr.MetricsHolderA;

import java.util.concurrent.ConcurrentSkipListMap;

public final class SkipListMapFactory implements ResultCallback2, ValueSupplier2, ObjectFactory {
    public static final SkipListMapFactory INSTANCE = new SkipListMapFactory();

    @Override
    public Object create() {
        // A ConcurrentSkipListMap keeps its keys sorted and can be used from several threads
        // without outside locking.
        return new ConcurrentSkipListMap();
    }

    @Override
    public Object get2() {
        DeferredValue context = ConfigRegistry.twoHourIntervalMs;
        return MetricsHolderA.INSTANCE.get().getSampleCount();
    }

    @Override
    public void onResult(Object value) {
        // The value must be a LoadListener; any other type throws ClassCastException.
        LoadListener loadListener = (LoadListener)value;
    }
}
