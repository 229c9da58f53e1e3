package app.core2;

/** Case 1 is a signal source of no signal on the executor (with the request config, ad config and time); case 0 binds the module holder's value. */
public final class SchedulerTaskFactory implements Provider3 {
    public final Supplier first;
    public final Supplier second;
    public final Supplier third;
    public final Supplier fourth;
    public final int kind;

    public SchedulerTaskFactory(Supplier first, Supplier second, Supplier third, Supplier fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 1:
                return new RequestSource((ListeningExecutorService) this.first.get());
            default:
                return this.third.get();
        }
    }
}
