package app.base;

public final class ConnectionDefaults extends AccountAccessor.Stub {

    public static final int ZERO;

    static {
        ZERO = 0;
    }
}
