package app.core2;

/** Hands on its errorState dependency's value: the class the graph builds from it is not in the first commit. */
public final class ErrorHandlerFactory implements Provider3 {
    public final Supplier errorState;

    public ErrorHandlerFactory(Supplier errorState) {
        this.errorState = errorState;
    }

    @Override
    public final Object get() {
        return this.errorState.get();
    }
}
