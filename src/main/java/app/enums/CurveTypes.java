package app.enums;

/** The names of the hybrid KEM kinds (app.core2.CryptoConstants): 2 unknown, 3 X25519, 4 to 6 the NIST curves. */
public final class CurveTypes {
    private CurveTypes() {
    }

    public static String name(int kind) {
        switch (kind) {
            case 2:
                return "KEM_UNKNOWN";
            case 3:
                return "DHKEM_X25519_HKDF_SHA256";
            case 4:
                return "DHKEM_P256_HKDF_SHA256";
            case 5:
                return "DHKEM_P384_HKDF_SHA384";
            case 6:
                return "DHKEM_P521_HKDF_SHA512";
            default:
                return "UNRECOGNIZED";
        }
    }
}
