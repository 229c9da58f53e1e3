package app.core2;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Makes the ChaCha20-Poly1305 AEAD of a 32-byte key (HashKeyProto): a ciphertext is a fresh 12-byte nonce followed by
 * the encrypted data and its 16-byte tag, the associated data authenticated with it.
 */
public final class ChaChaAeadFactory extends KeyManager {
    public static final int NONCE_SIZE = 12;
    public static final int TAG_SIZE = 16;

    public ChaChaAeadFactory() {
        super(KeyTypeInfo.class);
    }

    @Override
    public final Object createKey(LiteMessage message) throws GeneralSecurityException {
        return new ChaChaAead(((HashKeyProto) message).getKeyValue().toByteArray());
    }

    public static final class ChaChaAead implements KeyTypeInfo {
        public final SecretKeySpec key;

        public ChaChaAead(byte[] key) {
            this.key = new SecretKeySpec(key, "ChaCha20");
        }

        @Override
        public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
            byte[] nonce = new byte[NONCE_SIZE];
            new SecureRandom().nextBytes(nonce);
            Cipher cipher = Cipher.getInstance("ChaCha20-Poly1305");
            cipher.init(Cipher.ENCRYPT_MODE, this.key, new IvParameterSpec(nonce));
            if (associatedData != null) {
                cipher.updateAAD(associatedData);
            }
            byte[] sealed = cipher.doFinal(plaintext);
            byte[] out = Arrays.copyOf(nonce, NONCE_SIZE + sealed.length);
            System.arraycopy(sealed, 0, out, NONCE_SIZE, sealed.length);
            return out;
        }

        @Override
        public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
            if (ciphertext.length < NONCE_SIZE + TAG_SIZE) {
                throw new GeneralSecurityException("ciphertext too short");
            }
            Cipher cipher = Cipher.getInstance("ChaCha20-Poly1305");
            cipher.init(Cipher.DECRYPT_MODE, this.key, new IvParameterSpec(ciphertext, 0, NONCE_SIZE));
            if (associatedData != null) {
                cipher.updateAAD(associatedData);
            }
            return cipher.doFinal(ciphertext, NONCE_SIZE, ciphertext.length - NONCE_SIZE);
        }
    }
}
