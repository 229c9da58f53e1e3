package app.core2;

import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.subtle.AesSiv;

import java.security.GeneralSecurityException;

/** Makes the AES-SIV deterministic cipher of a SymmetricKey from its key bytes. */
public class KeyParamsValidator extends KeyManager {
    public KeyParamsValidator() {
        super(DeterministicAead.class);
    }

    @Override
    public final Object createKey(LiteMessage message) throws GeneralSecurityException {
        return new AesSiv(((SymmetricKey) message).getKey().toByteArray());
    }
}
