/*
 * Adds nothing to MapCollectionBase beyond handing it the delegate multimap.
 */
package app.core2;

public final class WrappedProvider extends MapCollectionBase {
    public WrappedProvider(ConcreteMultimap delegateCollection) {
        super(delegateCollection);
    }
}
