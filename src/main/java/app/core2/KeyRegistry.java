package app.core2;

import java.security.GeneralSecurityException;

/** Registers key managers by their key type and primitive wrappers by their primitive class, where RegistryUtil reads them. */
public class KeyRegistry {

    public static void registerKeyManager(KeyManagerBase2 manager) throws GeneralSecurityException {
        RegistryUtil.keyManagers.put(manager.getKeyType(), manager);
    }

    public static void registerPrimitiveFactory(PrimitiveWrapper wrapper) throws GeneralSecurityException {
        RegistryUtil.primitiveFactories.put(wrapper.getPrimitiveClass(), wrapper);
    }
}
