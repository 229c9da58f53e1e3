/*
 * A primitive wrapper that reports CipherPrimitive as both its key class and its primitive class,
 * and wraps a ResponseStore of entries in a KeysetAead. The static block only obtains a logger
 * named after the class.
 */
package app.core2;

import java.security.GeneralSecurityException;
import java.util.logging.Logger;

public final class PrimitiveFactory implements PrimitiveWrapper {
    static {
        Logger.getLogger(PrimitiveFactory.class.getName());
    }

    @Override
    public final Class getKeyClass() {
        return CipherPrimitive.class;
    }

    @Override
    public final Class getPrimitiveClass() {
        return CipherPrimitive.class;
    }

    @Override
    public final Object wrap(ResponseStore entries) throws GeneralSecurityException {
        return new KeysetAead(entries);
    }
}
