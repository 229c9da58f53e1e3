package app.core2;

import java.nio.charset.StandardCharsets;

/** Hybrid-encryption identifiers (RFC 9180): the KEM label and the two-byte ids of the P-256, P-384 and P-521 KEMs. */
public final class CryptoConstants {
    public static final byte[] KDF_LABEL_ONE = "KEM".getBytes(StandardCharsets.UTF_8);
    public static final byte[] TINK_PREFIX_16 = {0x00, 0x10};
    public static final byte[] TINK_PREFIX_17 = {0x00, 0x11};
    public static final byte[] TINK_PREFIX_18 = {0x00, 0x12};

    private CryptoConstants() {
    }
}
