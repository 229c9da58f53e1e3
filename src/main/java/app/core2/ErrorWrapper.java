package app.core2;

/** An Error that a future's computation threw, rethrown by Futures.getUnchecked. */
public class ErrorWrapper extends Error {
    public ErrorWrapper(Error cause) {
        super(cause);
    }
}
