package app.core2;

import com.google.crypto.tink.subtle.AesEaxJce;

import java.security.GeneralSecurityException;

/** AES-EAX authenticated encryption (Tink's AesEaxJce): a fresh IV of the given size in front of each ciphertext. */
public final class AesEaxCipher implements KeyTypeInfo {
    private final AesEaxJce cipher;

    public AesEaxCipher(byte[] key, int ivSizeInBytes) throws GeneralSecurityException {
        this.cipher = new AesEaxJce(key, ivSizeInBytes);
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        return this.cipher.encrypt(plaintext, associatedData);
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        return this.cipher.decrypt(ciphertext, associatedData);
    }
}
