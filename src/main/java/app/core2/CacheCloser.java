/*
 * Pauses listeners: accept casts its argument to EventListener and calls onPause, so any other
 * argument type throws ClassCastException.
 */
package app.core2;

public final class CacheCloser implements Accepter {
    public static final CacheCloser INSTANCE = new CacheCloser();
    public static final FactoryHolder DISPOSER = new FactoryHolder(1);

    @Override
    public void accept(Object obj) {
        ((EventListener) obj).onPause();
    }
}
