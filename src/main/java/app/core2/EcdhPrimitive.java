package app.core2;

import com.google.crypto.tink.subtle.PrfMac;

import java.security.GeneralSecurityException;

/** The AES-CMAC MAC of a key (Tink's PrfMac): its PRF's output cut to the key's tag size. */
public class EcdhPrimitive implements MacPrimitive {
    private final PrfMac mac;

    public EcdhPrimitive(PublicKeyBytes prf, int tagSize) throws GeneralSecurityException {
        this.mac = new PrfMac(prf.prf, tagSize);
    }

    @Override
    public final byte[] computeMac(byte[] data) throws GeneralSecurityException {
        return this.mac.computeMac(data);
    }

    @Override
    public final void verifyMac(byte[] mac, byte[] data) throws GeneralSecurityException {
        this.mac.verifyMac(mac, data);
    }
}
