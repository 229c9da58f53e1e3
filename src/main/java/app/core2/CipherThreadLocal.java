/*
 * Gives each thread its own lazily created Cipher, since Cipher instances hold state; a creation
 * failure surfaces from get() as an IllegalStateException.
 */
package app.core2;

import app.strings.StringTable;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class CipherThreadLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        try {
            return (Cipher) CryptoEngineFactory.CIPHER.getInstance(StringTable.get("", ""));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
