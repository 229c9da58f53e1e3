/*
 * A Marker9 implementation that only holds a Delegate for other code to read.
 */
package app.core2;

public final class DelegatingWrapper implements Marker9 {
    public final Delegate delegate;

    public DelegatingWrapper(Delegate delegate) {
        this.delegate = delegate;
    }
}
