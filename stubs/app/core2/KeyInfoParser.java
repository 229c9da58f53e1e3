// Stand-in for the crypto library's registry of key management service clients, which PrimitiveKeyFactory asks for
// the remote AEAD behind an envelope key's key address. That service is absent here (no client is registered), so
// every address is refused with GeneralSecurityException, the callers' own error path.
package app.core2;

import java.security.GeneralSecurityException;

public final class KeyInfoParser {
    private final String keyUri;

    private KeyInfoParser(String keyUri) {
        this.keyUri = keyUri;
    }

    public static KeyInfoParser parse(String keyUri) {
        return new KeyInfoParser(keyUri);
    }

    public KeyTypeInfo result() throws GeneralSecurityException {
        throw new GeneralSecurityException("no key management client is registered for " + keyUri);
    }
}
