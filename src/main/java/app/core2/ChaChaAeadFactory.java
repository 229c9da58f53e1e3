package app.core2;

import com.google.crypto.tink.subtle.ChaCha20Poly1305;

import java.security.GeneralSecurityException;

/**
 * Makes the ChaCha20-Poly1305 AEAD (Tink's ChaCha20Poly1305) of a 32-byte key (HashKeyProto): a fresh nonce in front
 * of each ciphertext, the associated data authenticated with it.
 */
public final class ChaChaAeadFactory extends KeyManager {

    public ChaChaAeadFactory() {
        super(KeyTypeInfo.class);
    }

    @Override
    public final Object createKey(LiteMessage message) throws GeneralSecurityException {
        return new ChaChaAead(((HashKeyProto) message).getKeyValue().toByteArray());
    }

    public static final class ChaChaAead implements KeyTypeInfo {
        private final ChaCha20Poly1305 cipher;

        public ChaChaAead(byte[] key) throws GeneralSecurityException {
            this.cipher = new ChaCha20Poly1305(key);
        }

        @Override
        public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
            return this.cipher.encrypt(plaintext, associatedData);
        }

        @Override
        public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
            return this.cipher.decrypt(ciphertext, associatedData);
        }
    }
}
