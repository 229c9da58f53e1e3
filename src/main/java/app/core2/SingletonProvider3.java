/*
 * A stateless helper with two shared instances that behave the same. As an Accepter it calls
 * onClose on a LifecycleCallbacks object. As a ValueSupplier2 it returns whether the BooleanFlag3
 * held by MetricsHolderC is ready.
 */
package app.core2;

import app.expr.BooleanFlag3;
import app.expr.MetricsHolderC;
import app.measurement.ConfigRegistry;
import app.measurement.DeferredValue;
import app.measurement.ValueSupplier2;

public final class SingletonProvider3 implements Accepter, ValueSupplier2 {
    public static final SingletonProvider3 DEFAULT = new SingletonProvider3();
    public static final SingletonProvider3 ALTERNATE = new SingletonProvider3();

    /**
     * The argument must be a LifecycleCallbacks, or the cast throws a ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        ((LifecycleCallbacks) obj).onClose();
    }

    @Override
    public Object get2() {
        DeferredValue registry = ConfigRegistry.shortTimeoutMs;
        return ((BooleanFlag3) MetricsHolderC.INSTANCE.get()).isReady();
    }
}
