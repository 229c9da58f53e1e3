/*
 * Holds shared singletons for empty iteration and acts as a value supplier that reports a feature
 * flag. It is also a callback that records when a feature turns on.
 */
package app.expr;

import app.measurement.ConfigRegistry;
import app.measurement.DeferredValue;
import app.measurement.ValueSupplier2;
import app.sdk.SdkInfo;

public final class ConfigSync implements ValueSupplier2, com.facebook.internal.m_2.a_2 {
    public static final EmptyIterator EMPTY_ITERATOR = new EmptyIterator();
    public static final EmptyIterable EMPTY_ITERABLE = new EmptyIterable();
    public static final ConfigSync LISTENER_A = new ConfigSync();
    public static final ConfigSync LISTENER_B = new ConfigSync();

    @Override
    public Object get2() {

        DeferredValue deferredValue = ConfigRegistry.shortTimeoutMs;
        // Fetches the current flag object from MetricsHolderB and returns its isEnabled result,
        // boxed as an Object.
        return ((BooleanFlag4) MetricsHolderB.INSTANCE.get()).isEnabled();

    }

    @Override
    public void e(boolean enabled) {
        // Only ever sets the flag; a false callback leaves SdkInfo.featureEnabled unchanged, so
        // once true it stays true here.
        if (enabled) {
            SdkInfo.featureEnabled = true;
        }

    }
}
