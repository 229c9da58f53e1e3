package app.core2;

import java.security.GeneralSecurityException;
import java.security.Provider;

/** Makes a JCA engine (cipher, key agreement ...) for an algorithm, from the given provider or the default ones. */
public interface CryptoKeyFactory2 {
    Object create(String algorithm, Provider provider) throws GeneralSecurityException;
}
