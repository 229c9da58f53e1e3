package app.core2;

/** Hands on its playbackState dependency's value: the class the graph builds from it is not in the first commit. */
public final class PlayerStateFactory implements Provider3 {
    public final Supplier playbackState;

    public PlayerStateFactory(Supplier playbackState) {
        this.playbackState = playbackState;
    }

    @Override
    public final Object get() {
        return this.playbackState.get();
    }
}
