package app.core2;

import java.security.GeneralSecurityException;

/**
 * Makes the primitive of a key for the primitive class given: variant 0 the AES-EAX cipher of a key (SignalsProto) from
 * its key bytes and its IV size, variant 1 the ECIES encryption to a public key (SettingsMessage9).
 */
public class KeyTypeRegistration extends KeyManager {
    public final int variant;

    public KeyTypeRegistration(Class primitiveClass, int variant) {
        super(primitiveClass);
        this.variant = variant;
    }

    @Override
    public final Object createKey(LiteMessage message) throws GeneralSecurityException {
        if (this.variant == 1) {
            return new EciesHybridEncrypt((SettingsMessage9) message);
        }
        SignalsProto key = (SignalsProto) message;
        return new AesEaxCipher(key.getPayload().toByteArray(), key.getConfig().getVersion());
    }
}
