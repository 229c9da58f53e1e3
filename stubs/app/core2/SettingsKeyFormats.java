// Stand-in for the crypto library's AEAD of a remote-keyed key (AeadKeyManager2's primitive factory): the cipher
// lives in a key management service reached through a client registered for the key's address. That service is
// absent here (no client is registered), so every key is refused with GeneralSecurityException, the callers' own
// error path.
package app.core2;

import java.security.GeneralSecurityException;

public final class SettingsKeyFormats extends KeyManager {

    public SettingsKeyFormats() {
        super(KeyTypeInfo.class);
    }

    @Override
    public final Object createKey(LiteMessage message) throws GeneralSecurityException {
        throw new GeneralSecurityException("no key management client is registered for this key");
    }
}
