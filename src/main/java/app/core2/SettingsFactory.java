package app.core2;

/** Case 3 is a signal source of no signal on the executor (with the context); case 1 binds the settings store its source provides. */
public final class SettingsFactory implements Provider3 {
    public final Supplier first;
    public final Supplier second;
    public final int kind;

    public SettingsFactory(Supplier first, Supplier second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 3:
                return new RequestSource((ListeningExecutorService) this.first.get());
            default:
                return this.first.get();
        }
    }
}
