// Stands in for the hybrid-encryption X25519 key encapsulation (a KEM over HKDF) of the bundled crypto library, which
// the first commit doesn't hold. No X25519 here: every use fails with GeneralSecurityException, the callers' own
// error path for an unsupported key type.
package app.core2;

import java.security.GeneralSecurityException;

public final class PrfAdapter implements KeyCodec {
    public final HkdfKdf hkdf;
    public final int kind;

    public PrfAdapter(HkdfKdf hkdf, int kind) {
        this.hkdf = hkdf;
        this.kind = kind;
    }

    @Override
    public byte[] getKey() throws GeneralSecurityException {
        throw new GeneralSecurityException("X25519 is not supported");
    }

    @Override
    public SeekTable2 unwrap(byte[] wrappedKey) throws GeneralSecurityException {
        throw new GeneralSecurityException("X25519 is not supported");
    }
}
