package app.core2;

/** Hands on its volume dependency's value: the class the graph builds from it is not in the first commit. */
public final class VolumeFactory implements Provider3 {
    public final Supplier volume;

    public VolumeFactory(Supplier volume) {
        this.volume = volume;
    }

    @Override
    public final Object get() {
        return this.volume.get();
    }
}
