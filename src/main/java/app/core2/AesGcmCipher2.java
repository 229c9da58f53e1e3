/*
 * Authenticated encryption wrapper around GcmEngine. encrypt prefixes the engine's output with a
 * fresh random 12-byte nonce. decrypt splits that nonce back off and hands the remainder to the
 * engine.
 */
package app.core2;

import app.strings.MessageBuilder;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class AesGcmCipher2 implements KeyTypeInfo {
    public final GcmEngine gcm;

    public AesGcmCipher2(byte[] key) throws GeneralSecurityException {
        this.gcm = new GcmEngine(key);
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // Output layout: 12-byte nonce, ciphertext, 16-byte tag
        ByteBuffer buffer = ByteBuffer.allocate(plaintext.length + 28);
        // A new nonce is drawn on every call, so encrypting the same plaintext twice gives
        // different output; e.g. 10 plaintext bytes yield a 38-byte result.
        byte[] nonce = RandomBytes.generate(12);
        buffer.put(nonce);
        this.gcm.encrypt(buffer, nonce, plaintext, associatedData);
        return buffer.array();
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        int length = ciphertext.length;
        // 28 is the 12-byte nonce plus the 16-byte tag, which is the shortest valid input (an
        // empty plaintext).
        if (length < 28) {
            throw new GeneralSecurityException(MessageBuilder.decode("", ""));
        }
        byte[] nonce = Arrays.copyOf(ciphertext, 12);
        // The buffer views the input past the nonce without copying, so the engine reads the
        // ciphertext and tag in place.
        ByteBuffer buffer = ByteBuffer.wrap(ciphertext, 12, length - 12);
        return this.gcm.decrypt(buffer, nonce, associatedData);
    }
}
