package app.core2;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import app.strings.StringTable;

public final class SecurityProviderInstaller {
    public static final String primaryName;
    public static final String secondaryName;

    public static void register() throws GeneralSecurityException {
        FieldType.registerWrapper(new KeyWrapperSet());
        AesKeyDerivation.initialize();
        FieldType.registerManager(new PrimaryKeyManager());
        FieldType.registerManager(new SecondaryKeyManager());
        if (FipsCheck.isEnabled()) {
            return;
        }
        FieldType.registerManager(new GatedKeyManager());
        boolean z = false;
        try {
            Cipher.getInstance(StringTable.lookup("", ""));
            z = true;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            // cipher not available on this device
        }
        if (z) {
            FieldType.registerManager(new CipherKeyManager());
        }
        FieldType.registerManager(new StreamKeyManager());
        FieldType.registerManager(new EnvelopeKeyManager());
        FieldType.registerManager(new RemoteKeyManager());
        FieldType.registerManager(new NonceKeyManager());
    }

    static {
        new PrimaryKeyManager();
        primaryName = StringTable.lookup("", "");
        new SecondaryKeyManager();
        secondaryName = StringTable.lookup("", "");
        new CipherKeyManager();
        new GatedKeyManager();
        new EnvelopeKeyManager();
        new RemoteKeyManager();
        new StreamKeyManager();
        new NonceKeyManager();
        // reading the field makes sure the registry state class is initialized
        int i = RegistryState.value;
        try {
            register();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
