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
            KeyRegistry.registerWrapper(new PrimitiveFactory2());
            KeyRegistry.registerWrapper(new WrapperFactory());
            SecurityProviderInstaller.installProviders();
            if (!FipsCheck.isEnabled()) {
                KeyRegistry.registerKeyManagers(new PairedKeyManager(), new TinkKeyManager());
                KeyRegistry.registerKeyManagers(new HashKeyManager(), new SignatureKeyManager());
            }
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
