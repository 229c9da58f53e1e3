package app.core2;

import java.util.concurrent.Executor;

/** Case 0 hands on the I/O value; cases 3 and 4 register their dependency on the executor. */
public final class TempFileFactory implements Provider3 {
    public final Object a;
    public final Object b;
    public final int kind;

    public TempFileFactory(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return value(this.a);
            case 3:
                return new ListenerRegistration(value(this.a), (Executor) value(this.b));
            default:
                return new ListenerRegistration(value(this.a), (Executor) value(this.b));
        }
    }

    private static Object value(Object provider) {
        return ((Supplier) provider).get();
    }
}
