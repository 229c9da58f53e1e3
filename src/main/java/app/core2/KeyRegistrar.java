/*
 * A static initializer registers primitive factories and key managers once, when the class is
 * first loaded. REGISTRY exposes the default RegistryConfig.
 */
package app.core2;

import java.security.GeneralSecurityException;

public final class KeyRegistrar {

    @Deprecated
    public static final RegistryConfig REGISTRY;

    static {
        new TinkKeyManager();
        new PairedKeyManager();
        REGISTRY = RegistryConfig.getDefaultInstance();
        int defaultId = RegistryConfig.DEFAULT_ID;
        try {
            KeyRegistry.registerPrimitiveFactory(new PrimitiveFactory2());
            KeyRegistry.registerPrimitiveFactory(new WrapperFactory());
            SecurityProviderInstaller.register();
            // The two key manager pairs are registered only when FipsCheck reports that it is not
            // enabled.
            if (!FipsCheck.isEnabled()) {
                KeyRegistry.registerKeyManagers(new PairedKeyManager(), new TinkKeyManager());
                KeyRegistry.registerKeyManagers(new HashKeyManager(), new SignatureKeyManager());
            }
        } catch (GeneralSecurityException e) {
            // Class loading fails; any later use of the class gets NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }
}
