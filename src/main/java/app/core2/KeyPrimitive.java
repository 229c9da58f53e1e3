/*
 * Each encrypt makes a fresh data key from dekTemplate through RegistryUtil and wraps its
 * serialized bytes with the remote primitive. It then seals the plaintext with an AEAD built from
 * that key. decrypt reverses the steps, rebuilding the AEAD under the template's type url. The
 * caller's associated data binds only the payload; the wrapped key is always sealed with an empty
 * array.
 */
package app.core2;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

/**
 * Envelope encryption: each message is encrypted under a fresh data key made from the template, and that key is
 * encrypted by the remote AEAD and written in front (its length, the encrypted key, the ciphertext).
 */
public final class KeyPrimitive implements KeyTypeInfo {
    private static final byte[] EMPTY_ASSOCIATED_DATA = new byte[0];

    private final KeyTemplateMessage dekTemplate;

    private final KeyTypeInfo remote;

    public KeyPrimitive(KeyTemplateMessage dekTemplate, KeyTypeInfo remote) {
        this.dekTemplate = dekTemplate;
        this.remote = remote;
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        KeyData dek = RegistryUtil.keyConfigFrom(dekTemplate);
        byte[] encryptedDek = remote.encrypt(dek.getValue().toByteArray(), EMPTY_ASSOCIATED_DATA);
        KeyTypeInfo aead = (KeyTypeInfo) RegistryUtil.createPrimitive(dek.getTypeUrl(), dek.getValue(), KeyTypeInfo.class);
        byte[] ciphertext = aead.encrypt(plaintext, associatedData);
        // ByteBuffer writes big-endian, so a 40-byte wrapped key and a 60-byte ciphertext give 104
        // bytes beginning 00 00 00 28.
        return ByteBuffer.allocate(4 + encryptedDek.length + ciphertext.length)
                .putInt(encryptedDek.length).put(encryptedDek).put(ciphertext).array();
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        try {
            ByteBuffer buffer = ByteBuffer.wrap(ciphertext);
            int encryptedDekSize = buffer.getInt();
            // Rejects a length of 0 or less, or one longer than the bytes after the 4-byte prefix;
            // a 104-byte input allows up to 100.
            if (encryptedDekSize <= 0 || encryptedDekSize > ciphertext.length - 4) {
                throw new GeneralSecurityException("invalid ciphertext");
            }
            byte[] encryptedDek = new byte[encryptedDekSize];
            buffer.get(encryptedDek);
            byte[] payload = new byte[buffer.remaining()];
            buffer.get(payload);
            byte[] dek = remote.decrypt(encryptedDek, EMPTY_ASSOCIATED_DATA);
            KeyTypeInfo aead = (KeyTypeInfo) RegistryUtil.createPrimitive(
                    dekTemplate.getTypeUrl(), BinaryValue.copyFrom(dek, 0, dek.length), KeyTypeInfo.class);
            return aead.decrypt(payload, associatedData);
        } catch (BufferUnderflowException e) {
            throw new GeneralSecurityException("invalid ciphertext", e);
        }
    }
}
