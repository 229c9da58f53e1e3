/*
 * Each get() calls the supplier and wraps its result, cast to StringResultCallback, in a new
 * EventReporter.
 */
package app.core2;

public final class WrappingProvider implements Provider3 {

    public final Supplier delegate;
    public WrappingProvider(Supplier delegate) {this.delegate=delegate;}
    @Override
    public final Object get() {
        return new EventReporter((StringResultCallback)delegate.get());
    }
}
