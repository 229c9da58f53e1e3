/*
 * Checks and stores an AES key once; each call then creates a fresh AES/GCM Cipher set up with the
 * caller's nonce and optional associated data. encrypt writes ciphertext and tag into the caller's
 * buffer, and decrypt returns exactly the plaintext bytes it recovered.
 */
package app.core2;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES-GCM with a 16-byte tag over a nonce the caller hands in. */
public final class GcmEngine {
    public final SecretKeySpec keySpec;

    public GcmEngine(byte[] key) throws GeneralSecurityException {
        AesKeyChecks.checkKeySize(key.length);
        this.keySpec = new SecretKeySpec(key, "AES");
    }

    public final Cipher init(int mode, byte[] nonce, byte[] associatedData) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // 128 bits gives the 16-byte tag that doFinal appends when encrypting and checks when
        // decrypting.
        cipher.init(mode, this.keySpec, new GCMParameterSpec(128, nonce));
        // Null and empty associated data are treated the same: neither adds any authenticated
        // data.
        if (associatedData != null && associatedData.length != 0) {
            cipher.updateAAD(associatedData);
        }
        return cipher;
    }

    public final void encrypt(ByteBuffer output, byte[] nonce, byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // The output buffer needs room for the plaintext length plus 16 tag bytes, or doFinal
        // throws.
        init(Cipher.ENCRYPT_MODE, nonce, associatedData).doFinal(ByteBuffer.wrap(plaintext), output);
    }

    public final byte[] decrypt(ByteBuffer ciphertext, byte[] nonce, byte[] associatedData) throws GeneralSecurityException {
        Cipher cipher = init(Cipher.DECRYPT_MODE, nonce, associatedData);
        // getOutputSize may overstate the plaintext size, so the result is trimmed to the bytes
        // doFinal reports. Example: 48 ciphertext bytes yield at most 32 plaintext bytes.
        ByteBuffer output = ByteBuffer.allocate(cipher.getOutputSize(ciphertext.remaining()));
        int written = cipher.doFinal(ciphertext, output);
        return Arrays.copyOf(output.array(), written);
    }
}
