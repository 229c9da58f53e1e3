package app.core2;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import strings.StringDecoder;

public final class CipherThreadLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        try {
            String algorithm = StringDecoder.decode("", "");
            return (Cipher) CryptoEngines.CIPHER.getInstance(algorithm);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
