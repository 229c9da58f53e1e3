package app.core2;

import java.security.GeneralSecurityException;

/** Registers key managers by their key type and primitive wrappers by their primitive class, where RegistryUtil reads them. */
public class KeyRegistry {

    public static void registerKeyManager(KeyManagerBase2 manager) throws GeneralSecurityException {
        RegistryUtil.keyManagers.put(manager.getKeyType(), manager);
    }

    /** Registers a private key type together with the key type of its public keys. */
    public static void registerKeyManagers(KeyManagerBase2 privateManager, KeyManagerBase2 publicManager) throws GeneralSecurityException {
        registerKeyManager(privateManager);
        registerKeyManager(publicManager);
    }

    public static void registerPrimitiveFactory(PrimitiveWrapper wrapper) throws GeneralSecurityException {
        RegistryUtil.primitiveFactories.put(wrapper.getPrimitiveClass(), wrapper);
    }
}
