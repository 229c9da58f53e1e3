package app.core2;

import android.os.RemoteException;

import app.expr.Analytics;
import app.measurement.ConfigRegistry;
import app.measurement.DeferredValue;
import app.measurement.ValueSupplier2;

public final class SingletonSupplier
        implements RemoteConsumer, ValueSupplier2 {

    public static final SingletonSupplier
            INSTANCE_A = new SingletonSupplier();

    public static final SingletonSupplier
            INSTANCE_B = new SingletonSupplier();

    @Override
    public Object supply() {
        DeferredValue timeout = ConfigRegistry.shortTimeoutMs;
        return Analytics.instance.getSupplier().get();
    }

    @Override
    public void accept(Object o) throws RemoteException {
        ((StatusCallback) o).onStart();
    }
}
