package app.core2;

import java.security.GeneralSecurityException;

import app.strings.StringTable;

public final class TinkRegistrar {

    public static final String KEY_TYPE;

    static {
        new SizedKeyManager();
        KEY_TYPE = StringTable.decode("", "");
        int version = TinkVersion.version;
        try {
            KeyRegistry.registerPrimitiveFactory(new AeadWrapper());
            if (!FipsCheck.isEnabled()) {
                KeyRegistry.registerKeyManager(new SizedKeyManager());
            }
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
