package app.core2;

/** Case 1 is the work module's signal source of no signal on the executor; case 2 binds the feature flags its context source provides. */
public final class FeatureFlagsFactory implements Provider3 {
    public final Supplier first;
    public final Supplier second;
    public final int kind;

    public FeatureFlagsFactory(Supplier first, Supplier second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 1:
                return new RequestSource((ListeningExecutorService) this.second.get());
            default:
                return this.first.get();
        }
    }
}
