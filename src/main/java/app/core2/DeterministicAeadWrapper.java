/*
 * Adapts a ResponseStore of per-key ciphers to one DeterministicAead. Encryption uses the store's
 * primary entry. Decryption looks up candidate entries by the ciphertext's leading bytes, then by
 * a fixed lookup key, and returns the first success.
 */
package app.core2;

import com.google.crypto.tink.DeterministicAead;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

/**
 * Wraps the deterministic ciphers of a keyset's keys into one: it encrypts with the primary key behind that key's
 * output prefix and decrypts with the keys whose prefix the ciphertext starts with, then with the keys that add none.
 */
public final class DeterministicAeadWrapper implements PrimitiveWrapper {

    @Override
    public final Class getPrimitiveClass() {
        // Both the primitive class and the key class are DeterministicAead.
        return DeterministicAead.class;
    }

    @Override
    public final Class getKeyClass() {
        return DeterministicAead.class;
    }

    @Override
    public final Object wrap(ResponseStore primitives) {
        return new WrappedDeterministicAead(primitives);
    }

    static final class WrappedDeterministicAead implements DeterministicAead {
        private final ResponseStore store;

        WrappedDeterministicAead(ResponseStore store) {
            this.store = store;
        }

        @Override
        public byte[] encryptDeterministically(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
            // The store's keyFactory field holds the primary entry. Its getBytes supplies the
            // prefix placed ahead of the inner ciphertext.
            CacheEntry primary = (CacheEntry) this.store.keyFactory;
            return CodecUtil.concatBytes(primary.getBytes(),
                    ((DeterministicAead) primary.value).encryptDeterministically(plaintext, associatedData));
        }

        @Override
        public byte[] decryptDeterministically(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
            // Only ciphertexts longer than 5 bytes get the prefixed pass. For example, 21 bytes
            // split into a 5-byte prefix and a 16-byte body, and only the body goes to each
            // matching cipher.
            if (ciphertext.length > 5) {
                byte[] prefix = Arrays.copyOf(ciphertext, 5);
                byte[] rest = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
                for (CacheEntry entry : (List<CacheEntry>) this.store.lookup(prefix)) {
                    try {
                        // A failing key is ignored and the next candidate is tried; the first
                        // success wins.
                        return ((DeterministicAead) entry.value).decryptDeterministically(rest, associatedData);
                    } catch (GeneralSecurityException e) {
                    }
                }
            }
            // Second pass: the entries stored under this lookup key get the whole ciphertext,
            // prefix included.
            for (CacheEntry entry : (List<CacheEntry>) this.store.lookup(com.facebook.appevents.s_2.e)) {
                try {
                    return ((DeterministicAead) entry.value).decryptDeterministically(ciphertext, associatedData);
                } catch (GeneralSecurityException e) {
                }
            }
            // Reached when the store offered no candidates or every candidate rejected the input.
            throw new GeneralSecurityException("decryption failed");
        }
    }
}
