/*
 * Declares a MAC computation over two byte arrays, reporting errors as GeneralSecurityException.
 */
package app.core2;

import java.security.GeneralSecurityException;

public interface MacVerifier {
    byte[] computeMac(byte[] key, byte[] cmek) throws GeneralSecurityException;
}
