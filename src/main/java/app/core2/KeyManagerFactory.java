/*
 * Key manager for MacVerifier keys. createKey takes a ProtoMessage, rejects one with an empty
 * payload, and wraps it in a ManagedKeyHolder with three components that CodecUtil derives from
 * its child KeyParams.
 */
package app.core2;

import java.security.GeneralSecurityException;

public final class KeyManagerFactory extends KeyManager {
    public KeyManagerFactory() {
        super(MacVerifier.class);
    }

    @Override
    public final Object createKey(LiteMessage messageLite) throws GeneralSecurityException {
        ProtoMessage keyProto = (ProtoMessage) messageLite;
        // An empty payload throws IllegalArgumentException before any CodecUtil call is made.
        if (keyProto.getPayload().isEmpty()) {
            throw new IllegalArgumentException(stringtable.MessageBuilder.decode("", ""));
        }
        KeyParams protoParams = keyProto.getChild();
        KeyCodec keyCodec = CodecUtil.createPrf(protoParams);
        HkdfKdf hmacParams = CodecUtil.createHmac(protoParams);
        return new ManagedKeyHolder(keyProto, keyCodec, hmacParams, CodecUtil.createAead(protoParams));
    }
}
