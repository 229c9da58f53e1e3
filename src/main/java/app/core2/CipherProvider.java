package app.core2;

import java.security.GeneralSecurityException;
import java.security.Provider;

/** Gets a Cipher for a transformation, from the given security provider or the default ones. */
public interface CipherProvider {
    Object getCipher(String transform, Provider provider) throws GeneralSecurityException;
}
