package app.core2;

/** Case 1 is the source of no signal on the executor; case 0 hands on the context value. */
public final class SchedulerTaskFactory implements Provider3 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int kind;

    public SchedulerTaskFactory(Object a, Object b, Object c, Object d, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return value(this.a);
            default:
                return new RequestSource((ListeningExecutorService) value(this.a));
        }
    }

    private static Object value(Object provider) {
        return ((Supplier) provider).get();
    }
}
