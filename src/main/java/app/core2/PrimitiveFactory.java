package app.core2;

import java.security.GeneralSecurityException;
import java.util.logging.Logger;

public final class PrimitiveFactory implements PrimitiveProvider {
    static {
        Logger.getLogger(PrimitiveFactory.class.getName());
    }

    @Override
    public final Class getKeyClass() {
        return CipherPrimitive.class;
    }

    @Override
    public final Class getPublicKeyClass() {
        return CipherPrimitive.class;
    }

    @Override
    public final Object createPrimitive(PrimitiveEntries entries) throws GeneralSecurityException {
        return new KeysetAead(entries);
    }
}
