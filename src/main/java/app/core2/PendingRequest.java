package app.core2;

/** The future of the mapper's value of its input's value. */
public final class PendingRequest extends ChainingFuture {
    public PendingRequest(ListenableFuture inputFuture, Mapper mapper) {
        super(inputFuture, mapper);
    }

    @Override
    public final Object applyFunction(Object mapper, Object input) {
        return ((Mapper) mapper).apply(input);
    }

    @Override
    public final void setOutput(Object output) {
        setResult(output);
    }
}
