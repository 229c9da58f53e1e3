/*
 * Ignores its input and returns the future given at construction on every apply call, so all
 * callers share that one future.
 */
package app.core2;

public final class ConstantProvider implements ResponseParser2 {

    public final ListenableFuture result;

    public ConstantProvider(ListenableFuture value) {
        this.result = value;
    }

    @Override
    public final ListenableFuture apply(Object object) {
        return this.result;
    }
}
