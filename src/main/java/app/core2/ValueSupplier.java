/*
 * Supplies a count taken from the shared metrics holder, and delivers a result by calling onShow
 * on it.
 */
package app.core2;

import android.os.RemoteException;

import app.expr.MetricsHolderA;
import app.measurement.ConfigRegistry;
import app.measurement.DeferredValue;
import app.measurement.ValueSupplier2;

public final class ValueSupplier implements ResultConsumer, ValueSupplier2
{
    public static final ValueSupplier DEFAULT;
    public static final ValueSupplier ALTERNATE;
    public static final ValueSupplier instance;
    
    @Override
    public Object get2() {
        final DeferredValue timeout = ConfigRegistry.shortTimeoutMs;
        // The count is cast to int and returned as an Integer.
        return (int)MetricsHolderA.INSTANCE.get().getSmallCount();
    }
    
    @Override
    public void onResult(final Object o) throws RemoteException {
        ((IResultCallback)o).onShow();
    }
    
    static {
        DEFAULT = new ValueSupplier();
        ALTERNATE = new ValueSupplier();
        // instance refers to the same object as DEFAULT; ALTERNATE is a separate instance.
        instance = DEFAULT;
    }
}
