/*
 * Combines the ciphers held in a ResponseStore into a single KeyTypeInfo. encrypt puts the primary
 * entry's prefix bytes before that entry's ciphertext. decrypt first tries the entries found under
 * the input's first five bytes, on the rest of the input, and then the entries under one fixed
 * lookup key, on the whole input. Both class getters name KeyTypeInfo.
 */
package app.core2;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

/**
 * Wraps the AEADs of a keyset's keys into one: it encrypts with the primary key behind that key's output prefix and
 * decrypts with the keys whose prefix the ciphertext starts with, then with the keys that add none.
 */
public class KeyWrapperSet implements PrimitiveWrapper {

    @Override
    public final Class getPrimitiveClass() {
        return KeyTypeInfo.class;
    }

    @Override
    public final Class getKeyClass() {
        return KeyTypeInfo.class;
    }

    @Override
    public final Object wrap(ResponseStore primitives) {
        return new WrappedKeysetAead(primitives);
    }

    static final class WrappedKeysetAead implements KeyTypeInfo {
        private final ResponseStore store;

        WrappedKeysetAead(ResponseStore store) {
            this.store = store;
        }

        @Override
        public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
            // keyFactory is cast to the primary entry, whose getBytes is the prefix. For example,
            // a 5-byte prefix and 40 cipher bytes give 45 bytes out.
            CacheEntry primary = (CacheEntry) this.store.keyFactory;
            return CodecUtil.concatBytes(primary.getBytes(), ((KeyTypeInfo) primary.value).encrypt(plaintext, associatedData));
        }

        @Override
        public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
            // Only inputs longer than five bytes are split. An input of exactly five bytes or
            // fewer goes straight to the second pass, since it would leave nothing after the
            // prefix.
            if (ciphertext.length > 5) {
                byte[] prefix = Arrays.copyOf(ciphertext, 5);
                byte[] rest = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
                // Each candidate's failure is swallowed so the next one is tried. The first
                // success returns at once.
                for (CacheEntry entry : (List<CacheEntry>) this.store.lookup(prefix)) {
                    try {
                        return ((KeyTypeInfo) entry.value).decrypt(rest, associatedData);
                    } catch (GeneralSecurityException e) {
                    }
                }
            }
            // This pass gets the whole ciphertext, prefix included. It runs when no prefix match
            // was found or when every prefix candidate failed.
            for (CacheEntry entry : (List<CacheEntry>) this.store.lookup(com.facebook.appevents.s_2.e)) {
                try {
                    return ((KeyTypeInfo) entry.value).decrypt(ciphertext, associatedData);
                } catch (GeneralSecurityException e) {
                }
            }
            // Reached only when both passes found no entry or every entry they found failed.
            throw new GeneralSecurityException("decryption failed");
        }
    }
}
