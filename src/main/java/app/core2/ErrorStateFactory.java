package app.core2;

/** Hands on its playbackState dependency's value: the class the graph builds from it is not in the first commit. */
public final class ErrorStateFactory implements Provider3 {
    public final Supplier playbackState;
    public final Supplier errorState;

    public ErrorStateFactory(Supplier playbackState, Supplier errorState) {
        this.playbackState = playbackState;
        this.errorState = errorState;
    }

    @Override
    public final Object get() {
        return this.playbackState.get();
    }
}
