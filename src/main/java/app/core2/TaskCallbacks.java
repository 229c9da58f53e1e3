/*
 * Two shared, stateless callbacks. As a value supplier, it reports the CPU time from
 * MetricsHolderA, narrowed by an int cast. As a result consumer, it casts its argument to
 * AdListener and reports a click.
 */
package app.core2;

import android.os.RemoteException;

import app.expr.MetricsHolderA;
import app.measurement.ConfigRegistry;
import app.measurement.DeferredValue;
import app.measurement.ValueSupplier2;
import app.remote2.AdListener;

public final class TaskCallbacks implements ResultConsumer, ValueSupplier2 {
    public static final TaskCallbacks INSTANCE = new TaskCallbacks();

    public static final TaskCallbacks SECOND_INSTANCE = new TaskCallbacks();

    @Override
    public Object get2() {
        DeferredValue cfg = ConfigRegistry.shortTimeoutMs;
        return (int) MetricsHolderA.INSTANCE.get().getCpuTime();
    }

    @Override
    public void onResult(Object obj) throws RemoteException {
        ((AdListener) obj).onAdClicked();
    }
}
