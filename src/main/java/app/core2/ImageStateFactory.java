package app.core2;

/** Hands on its context dependency's value: the class the graph builds from it is not in the first commit. */
public final class ImageStateFactory implements Provider3 {
    public final Supplier context;

    public ImageStateFactory(Supplier context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        return this.context.get();
    }
}
