/*
 * Typed flag with a key, a default value and a type code: 1 for boolean, 2 for long, 3 for double
 * and 4 for string. resolve looks the key up through the PropertyReader in StaticRefs.firstRef. If
 * no reader is set, resolve reports the gap to the StatsListener in StaticRefs.secondRef, if any,
 * and returns the default.
 */
package app.core2;

import java.util.concurrent.atomic.AtomicReference;

public class FlagValue {
    public final String key;
    public final Object value;
    public final int type;

    public FlagValue(MediaFormat2 argument, String str) {
        this.value = argument;
        this.type = 0;
        this.key = str;
    }

    /**
     * The type code decides which reader method resolve uses, so it must match the runtime class
     * of the value. The value is cast to that type when read.
     */
    public FlagValue(String str, Object t, int i) {
        this.key = str;
        this.value = t;
        this.type = i;
    }

    public static FlagValue ofDouble(String str, double d) {
        return new FlagValue(str, Double.valueOf(d), 3);
    }

    public static FlagValue ofLong(String str, long j) {
        return new FlagValue(str, Long.valueOf(j), 2);
    }

    public static FlagValue ofString(String str, String str2) {
        return new FlagValue(str, str2, 4);
    }

    public final Object resolve() {
        PropertyReader reader = (PropertyReader) StaticRefs.firstRef.get();
        // Before any reader is registered, every call falls back to the stored default.
        if (reader == null) {
            AtomicReference atomicReference = StaticRefs.secondRef;
            if (((StatsListener) atomicReference.get()) != null) {
                ((StatsListener) atomicReference.get()).onMissing();
            }
            return this.value;
        }
        // Shifting by one maps codes 1 to 3 onto cases 0 to 2. For example, ofLong stores code 2,
        // which lands in case 1 and calls getLong. Code 4, and any other code, takes the string
        // path.
        switch (this.type - 1) {
            case 0:
                return reader.getBoolean(this.key, (Boolean) this.value);
            case 1:
                return reader.getLong(this.key, (Long) this.value);
            case 2:
                return reader.getDouble(this.key, (Double) this.value);
            default:
                return reader.getString(this.key, (String) this.value);
        }
    }

    /** The flag's current value: resolve() under the name most of its readers call. */
    public final Object get() {
        return resolve();
    }

    /**
     * Another alias for resolve, like get and getValue.
     */
    public final Object value() {
        return resolve();
    }

    public final Object getValue() {
        return resolve();
    }

    /**
     * Boolean flags use type code 1, the first case in resolve.
     */
    public static FlagValue ofBoolean(String str, boolean z) {
        return new FlagValue(str, Boolean.valueOf(z), 1);
    }
}
