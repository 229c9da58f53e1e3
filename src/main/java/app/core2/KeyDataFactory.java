/*
 * Creates an AesGcmCipher2 from the serialized params of an AesGcmKeyProto; any other message type
 * fails with ClassCastException.
 */
package app.core2;

import java.security.GeneralSecurityException;

public final class KeyDataFactory extends KeyManager {
    @Override
    public final Object createKey(LiteMessage messageLite) throws GeneralSecurityException {
        return new AesGcmCipher2(((AesGcmKeyProto) messageLite).getParams().toByteArray());
    }

    public KeyDataFactory() {
        super(KeyTypeInfo.class);
    }
}
