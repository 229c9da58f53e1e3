/*
 * Static setup that registers a deterministic AEAD primitive wrapper and, only when FipsCheck
 * reports disabled, a SizedKeyManager. A GeneralSecurityException fails class initialization with
 * ExceptionInInitializerError.
 */
package app.core2;

import java.security.GeneralSecurityException;

import app.strings.StringTable;

public final class TinkRegistrar {

    public static final String KEY_TYPE;

    static {
        new SizedKeyManager();
        KEY_TYPE = StringTable.decode("", "");
        int version = RegistryConfig.DEFAULT_ID;
        try {
            KeyRegistry.registerPrimitiveFactory(new DeterministicAeadWrapper());
            if (!FipsCheck.isEnabled()) {
                KeyRegistry.registerKeyManager(new SizedKeyManager());
            }
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
