/*
 * Deprecated source of a public key handle and a private key wrapper; fetching either may fail
 * with GeneralSecurityException.
 */
package app.core2;

import java.security.GeneralSecurityException;

@Deprecated
public interface KeyProviderSource {
    PublicKeyHandle getPublicKeyProvider() throws GeneralSecurityException;

    PrimitiveWrapper getPrivateKeyProvider() throws GeneralSecurityException;
}
