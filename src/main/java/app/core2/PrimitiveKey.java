/*
 * Builds one AES-GCM-SIV cipher from the key's bytes and passes every encrypt and decrypt straight
 * to it, associated data included.
 */
package app.core2;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.subtle.AesGcmSiv;

import java.security.GeneralSecurityException;

/** AES-GCM-SIV over a 16- or 32-byte key (Tink's cipher; the device's JCE provides the AES/GCM-SIV mode). */
public final class PrimitiveKey implements KeyTypeInfo {
    private final Aead cipher;

    public PrimitiveKey(BinaryValue key) throws GeneralSecurityException {
        // A key length other than 16 or 32 bytes throws here, so a bad key fails before any use.
        this.cipher = new AesGcmSiv(key.toByteArray());
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        return cipher.encrypt(plaintext, associatedData);
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        return cipher.decrypt(ciphertext, associatedData);
    }
}
