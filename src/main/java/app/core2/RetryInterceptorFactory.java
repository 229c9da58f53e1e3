package app.core2;

/** The retry interceptor of the app component's client: its code triple. */
public final class RetryInterceptorFactory implements Provider3 {
    public static final RetryInterceptorFactory INSTANCE = new RetryInterceptorFactory();

    @Override
    public final IntTriple get() {
        return new IntTriple(15, 16, 1005);
    }
}
