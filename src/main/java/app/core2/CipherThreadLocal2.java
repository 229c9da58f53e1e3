/*
 * Gives each thread its own Cipher, created on that thread's first get() through
 * CryptoEngineFactory.CIPHER with a decoded transformation name.
 */
package app.core2;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import app.strings.StringTable;

public final class CipherThreadLocal2 extends ThreadLocal {
    @Override
    public final Object initialValue() {
        try {
            return (Cipher) CryptoEngineFactory.CIPHER.getInstance(StringTable.decode("", ""));
        } catch (GeneralSecurityException ex) {
            // A failed lookup surfaces as an unchecked IllegalStateException from that first get()
            // on the thread.
            throw new IllegalStateException(ex);
        }
    }
}
