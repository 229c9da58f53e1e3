package app.core2;

import java.util.Collections;
import java.util.Set;

/** Case 0 hands on the permissions value; otherwise the directory value as the one element of its set. */
public final class BatteryReaderFactory implements Provider3 {
    public final Object a;
    public final int kind;

    public BatteryReaderFactory(Object a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return value(this.a);
            default:
                return Collections.singleton(value(this.a));
        }
    }

    private static Object value(Object provider) {
        return ((Supplier) provider).get();
    }
}
