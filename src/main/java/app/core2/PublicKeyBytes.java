package app.core2;

import com.google.crypto.tink.subtle.PrfAesCmac;

import java.security.GeneralSecurityException;

/** The AES-CMAC pseudo-random function (Tink's PrfAesCmac) of an AES-CMAC key's bytes. */
public final class PublicKeyBytes {
    public final PrfAesCmac prf;

    public PublicKeyBytes(byte[] key) throws GeneralSecurityException {
        this.prf = new PrfAesCmac(key);
    }
}
