package app.core2;

/** Passes a required asset's future on once it brought a value; without one the load fails with code 1. */
public final class RetryFunction implements Function {
    public final ListenableFuture future;
    public final int kind;

    public RetryFunction(ListenableFuture future, int kind) {
        this.future = future;
        this.kind = kind;
    }

    @Override
    public ListenableFuture apply(Object value) throws CodedException2 {
        if (value == null) {
            throw new CodedException2(1, null);
        }
        return this.future;
    }
}
