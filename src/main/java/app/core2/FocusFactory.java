package app.core2;

/** Hands on its playbackState dependency's value: the class the graph builds from it is not in the first commit. */
public final class FocusFactory implements Provider3 {
    public final Supplier playbackState;
    public final Supplier focus;
    public final Supplier sleep;
    public final Supplier volume;

    public FocusFactory(Supplier playbackState, Supplier focus, Supplier sleep, Supplier volume) {
        this.playbackState = playbackState;
        this.focus = focus;
        this.sleep = sleep;
        this.volume = volume;
    }

    @Override
    public final Object get() {
        return this.playbackState.get();
    }
}
