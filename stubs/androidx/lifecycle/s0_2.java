// Stand-in for androidx.lifecycle.s0, a helper under AndroidX Lifecycle's minified names that the measurement code
// (app.measurement) uses: a flag provider for ConfigRegistry, and typed reads and writes of bundle values. The flag
// service is absent here: the flag's value is unavailable, so its DeferredValue keeps its default.
package androidx.lifecycle;

import android.os.Bundle;

import app.measurement.ValueSupplier2;

public final class s0_2 implements ValueSupplier2 {
    public static final s0_2 c = new s0_2();

    private s0_2() {
    }

    @Override
    public Object get2() {
        throw new IllegalStateException("flag service unavailable");
    }

    /**
     * The bundle's value under key when it is of the given type, or fallback when the key is absent; a value of
     * another type is refused.
     */
    public static Object d(Bundle bundle, String key, Class type, Object fallback) {
        Object value = bundle.get(key);
        if (value == null) {
            return fallback;
        }
        if (!type.isAssignableFrom(value.getClass())) {
            throw new IllegalStateException(key + " holds a " + value.getClass().getName() + ", not a " + type.getName());
        }
        return value;
    }

    /** Puts a user property's value into the bundle under "value", as the type it holds. */
    public static void e(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", (Double) value);
        } else if (value instanceof Long) {
            bundle.putLong("value", (Long) value);
        } else {
            bundle.putString("value", value.toString());
        }
    }
}
