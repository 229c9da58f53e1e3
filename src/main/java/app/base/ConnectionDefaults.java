/*
 * An abstract AccountAccessor.Stub base that only adds a static constant set to zero.
 */
package app.base;

public abstract class ConnectionDefaults extends AccountAccessor.Stub {

    public static final int ZERO;

    static {
        ZERO = 0;
    }
}
