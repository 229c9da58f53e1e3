package app.core2;

/** Hands on its pipeline dependency's value: the class the graph builds from it is not in the first commit. */
public final class PipelineWrapperFactory implements Provider3 {
    public final Supplier pipeline;

    public PipelineWrapperFactory(Supplier pipeline) {
        this.pipeline = pipeline;
    }

    @Override
    public final Object get() {
        return this.pipeline.get();
    }
}
