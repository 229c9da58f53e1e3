package app.core2;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

/**
 * Hybrid-encryption identifiers (RFC 9180): the KEM label and the two-byte ids of the P-256, P-384 and P-521 KEMs.
 * A key's KEM kind is 3 (X25519) or 4, 5, 6 (P-256, P-384, P-521); its KDF and AEAD kinds are 3 to 5, as CodecUtil
 * makes them.
 */
public final class CryptoConstants {
    public static final byte[] KDF_LABEL_ONE = "KEM".getBytes(StandardCharsets.UTF_8);
    public static final byte[] TINK_PREFIX_16 = {0x00, 0x10};
    public static final byte[] TINK_PREFIX_17 = {0x00, 0x11};
    public static final byte[] TINK_PREFIX_18 = {0x00, 0x12};

    private CryptoConstants() {
    }

    /** Refuses hybrid key parameters whose KEM, KDF or AEAD kind is unknown. */
    public static void throwIfUnsupported(KeyParams params) throws GeneralSecurityException {
        if (params.getHashKind() < 3 || params.getHashKind() > 6) {
            throw new GeneralSecurityException("Invalid KEM param: " + params.getHashKind());
        }
        if (params.getMacKind() < 3 || params.getMacKind() > 5) {
            throw new GeneralSecurityException("Invalid KDF param: " + params.getMacKind());
        }
        if (params.getAeadKind() < 3 || params.getAeadKind() > 5) {
            throw new GeneralSecurityException("Invalid AEAD param: " + params.getAeadKind());
        }
    }

    /** The curve (EcKeys: 1 P-256, 2 P-384, 3 P-521) of a NIST-curve KEM kind. */
    public static int mapFormatToVersion(int kemKind) throws GeneralSecurityException {
        switch (kemKind) {
            case 4:
                return 1;
            case 5:
                return 2;
            case 6:
                return 3;
            default:
                throw new GeneralSecurityException("not a NIST-curve KEM: " + kemKind);
        }
    }
}
