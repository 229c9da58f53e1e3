package app.core2;

import java.security.GeneralSecurityException;

/** Makes the AES-EAX cipher of a key (SignalsProto) from its key bytes and its IV size, for the primitive class given. */
public class KeyTypeRegistration extends KeyManager {
    public final int variant;

    public KeyTypeRegistration(Class primitiveClass, int variant) {
        super(primitiveClass);
        this.variant = variant;
    }

    @Override
    public final Object createKey(LiteMessage message) throws GeneralSecurityException {
        SignalsProto key = (SignalsProto) message;
        return new AesEaxCipher(key.getPayload().toByteArray(), key.getConfig().getVersion());
    }
}
