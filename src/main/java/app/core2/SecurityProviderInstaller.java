/*
 * Registers a primitive wrapper set and a series of key managers with the key registry when the
 * class loads. If registration throws, class initialization fails. When the FIPS check is on, only
 * the first two managers are registered. Otherwise the rest follow, and one is skipped when the
 * platform lacks a cipher.
 */
package app.core2;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import app.strings.StringTable;

public final class SecurityProviderInstaller {
    public static final String primaryName;
    public static final String secondaryName;

    /**
     * The wrapper set and key derivation setup run before any manager is registered.
     */
    public static void register() throws GeneralSecurityException {
        KeyRegistry.registerPrimitiveFactory(new KeyWrapperSet());
        AesKeyDerivation.initialize();
        KeyRegistry.registerKeyManager(new PrimaryKeyManager());
        KeyRegistry.registerKeyManager(new SecondaryKeyManager());
        if (FipsCheck.isEnabled()) {
            return;
        }
        KeyRegistry.registerKeyManager(new AesGcmKeyManager());
        boolean z = false;
        // Cipher.getInstance is used only as a probe and its result is discarded. Either exception
        // marks the cipher as unavailable, which leaves KeyTypeManager2 unregistered.
        try {
            Cipher.getInstance(StringTable.lookup("", ""));
            z = true;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            // cipher not available on this device
        }
        if (z) {
            KeyRegistry.registerKeyManager(new KeyTypeManager2());
        }
        KeyRegistry.registerKeyManager(new AeadKeyManager());
        KeyRegistry.registerKeyManager(new EnvelopeKeyManager());
        KeyRegistry.registerKeyManager(new AeadKeyManager2());
        KeyRegistry.registerKeyManager(new NonceKeyManager());
    }

    static {
        new PrimaryKeyManager();
        primaryName = StringTable.lookup("", "");
        new SecondaryKeyManager();
        secondaryName = StringTable.lookup("", "");
        new KeyTypeManager2();
        new AesGcmKeyManager();
        new EnvelopeKeyManager();
        new AeadKeyManager2();
        new AeadKeyManager();
        new NonceKeyManager();
        // reading the field makes sure the registry state class is initialized
        int i = RegistryConfig.DEFAULT_ID;
        try {
            register();
        } catch (GeneralSecurityException e) {
            // A registration failure becomes ExceptionInInitializerError, so the class fails to
            // load and any later use throws NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }
}
