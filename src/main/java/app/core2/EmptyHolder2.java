/*
 * Proxy subclass constructed with both superclass arguments null.
 */
package app.core2;

public final class EmptyHolder2 extends RemoteProxy4 {
    protected EmptyHolder2() {
        super(null, null);
    }
}
