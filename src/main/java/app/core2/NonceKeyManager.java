/*
 * Plugs the XChaCha20-Poly1305 key type into the key manager base. parseKey turns serialized bytes
 * into a KeyProto, validateKey checks its version and that it holds 32 key bytes, and
 * XChaChaFactory turns the parsed proto into an XChaChaAead that hands encryption and decryption
 * to Tink's cipher.
 */
package app.core2;

import com.google.crypto.tink.subtle.XChaCha20Poly1305;

import java.security.GeneralSecurityException;

import app.strings.StringTable;

/**
 * The XChaCha20-Poly1305 key type: its key is KeyProto (version, 32 key bytes) as RandomKeyManager makes it, its AEAD
 * Tink's XChaCha20Poly1305 (a fresh 24-byte nonce in front of each ciphertext).
 */
public class NonceKeyManager extends KeyManagerBase2 {

    public NonceKeyManager() {
        // Pairs the key proto class with the factory that builds the AEAD primitive from a parsed
        // key.
        super(KeyProto.class, new XChaChaFactory());
    }

    @Override
    public final String getKeyType() {
        return StringTable.decode("", "");
    }

    @Override
    public final KeyMaterialType keyMaterialType() {
        // Symmetric: the same key bytes serve both encryption and decryption.
        return KeyMaterialType.SYMMETRIC;
    }

    @Override
    public final LiteMessage parseKey(BinaryValue data) throws InvalidProtocolException {
        // Parsing uses the empty extension registry. Malformed input surfaces to the caller as
        // InvalidProtocolException.
        return KeyProto.parseFrom(data, ExtensionRegistry.EMPTY);
    }

    @Override
    public final void validateKey(LiteMessage value) throws GeneralSecurityException {
        KeyProto key = (KeyProto) value;
        AesKeyChecks.requireZero(key.getVersion());
        // Only a 32-byte key passes. For example, a 16-byte key value throws here, before any
        // cipher is built.
        if (key.getKeyValue().size() != 32) {
            throw new GeneralSecurityException(StringTable.decode("", ""));
        }
    }

    @Override
    public final KeyFormatFactory newKeyFactory() {
        // A new factory object is returned on each call; none is cached.
        return new RandomKeyManager();
    }

    static final class XChaChaFactory extends KeyManager {
        XChaChaFactory() {
            // KeyTypeInfo.class names the primitive this factory produces, and XChaChaAead
            // implements it.
            super(KeyTypeInfo.class);
        }

        @Override
        public final Object createKey(LiteMessage message) throws GeneralSecurityException {
            // Any GeneralSecurityException from building the cipher reaches the caller of
            // createKey.
            return new XChaChaAead(((KeyProto) message).getKeyValue().toByteArray());
        }
    }

    static final class XChaChaAead implements KeyTypeInfo {
        private final XChaCha20Poly1305 cipher;

        XChaChaAead(byte[] key) throws GeneralSecurityException {
            this.cipher = new XChaCha20Poly1305(key);
        }

        @Override
        public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
            return this.cipher.encrypt(plaintext, associatedData);
        }

        @Override
        public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
            // Decryption throws GeneralSecurityException when authentication fails, for example
            // when the associated data differs from that used to encrypt.
            return this.cipher.decrypt(ciphertext, associatedData);
        }
    }
}
