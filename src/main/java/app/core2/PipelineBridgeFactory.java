package app.core2;

/** Hands on its pipeline dependency's value: the class the graph builds from it is not in the first commit. */
public final class PipelineBridgeFactory implements Provider3 {
    public final Supplier pipeline;
    public final Supplier wrapper;

    public PipelineBridgeFactory(Supplier pipeline, Supplier wrapper) {
        this.pipeline = pipeline;
        this.wrapper = wrapper;
    }

    @Override
    public final Object get() {
        return this.pipeline.get();
    }
}
