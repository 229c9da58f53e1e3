/*
 * Wraps one engine-making function so callers can ask for an engine by algorithm name alone.
 * CIPHER builds javax.crypto Cipher objects.
 */
package app.core2;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/** Hands out JCA engines of one kind by algorithm name, through its CryptoKeyFactory2. */
public final class CryptoEngineFactory {
    public static final CryptoEngineFactory CIPHER = new CryptoEngineFactory(
            (algorithm, provider) -> provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider));

    public final CryptoKeyFactory2 factory;

    public CryptoEngineFactory(CryptoKeyFactory2 factory) {
        this.factory = factory;
    }

    public final Object getInstance(String algorithm) throws GeneralSecurityException {
        // Always passes a null provider, so the default providers are used.
        return this.factory.create(algorithm, null);
    }
}
