/*
 * Provider that returns a new DefaultFactory on every get call.
 */
package app.core2;

public final class FactoryProvider implements Provider3 {
    public FactoryProvider() {
        super();
    }
    
    @Override
    public final Object get() {
        return new DefaultFactory();
    }
}
