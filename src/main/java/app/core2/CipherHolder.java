/*
 * Gives each thread its own Cipher, created on that thread's first get() from
 * CryptoEngineFactory.CIPHER. A GeneralSecurityException is rethrown unchecked as
 * IllegalStateException.
 */
package app.core2;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class CipherHolder extends ThreadLocal {
    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        try {
            return (Cipher) CryptoEngineFactory.CIPHER.getInstance(StringTable.Decoder.decode("", ""));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
