/*
 * A stateless singleton that returns the Long value read from the shared flags manager, fresh on
 * every call.
 */
package app.measurement;

import app.expr.FlagsManager;

public final class ConfigSupplier2 implements ValueSupplier2 {

    public static final ConfigSupplier2 instance = new ConfigSupplier2();

    @Override
    public final Long get2() {
        return FlagsManager.INSTANCE.get().getValue();
    }
    
}
