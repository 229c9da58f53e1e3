package app.core2;

/** The future Futures.immediateFuture hands out: done from the start with its value; NULL holds null. */
public class ImmediateValueFuture extends ImmediateFuture implements ResolvedFuture {
    public static final ImmediateValueFuture NULL = new ImmediateValueFuture(null);

    public ImmediateValueFuture(Object value) {
        super(value);
    }
}
