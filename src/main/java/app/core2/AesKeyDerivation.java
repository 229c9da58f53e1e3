package app.core2;

import java.security.GeneralSecurityException;

/**
 * The MAC set-up the AEAD registration starts with: the wrapper of MAC keysets (AeadWrapper, the keyset's MAC), the
 * HMAC key type (MacPrimitiveFactory) and, unless only FIPS-approved primitives are allowed, the AES-CMAC key type
 * (AesKeyManager).
 */
public class AesKeyDerivation {

    public static void initialize() throws GeneralSecurityException {
        KeyRegistry.registerPrimitiveFactory(new MacWrapper());
        KeyRegistry.registerKeyManager(new MacPrimitiveFactory());
        if (FipsCheck.isEnabled()) {
            return;
        }
        KeyRegistry.registerKeyManager(new AesKeyManager());
    }

    /** Wraps the MACs of a keyset's keys into the keyset's MAC, AeadWrapper. */
    static final class MacWrapper implements PrimitiveWrapper {

        @Override
        public final Class getPrimitiveClass() {
            return MacPrimitive.class;
        }

        @Override
        public final Class getKeyClass() {
            return MacPrimitive.class;
        }

        @Override
        public final Object wrap(ResponseStore primitives) {
            return new AeadWrapper(primitives);
        }
    }
}
