package app.core2;

/** How a keyset's ciphertexts and signatures start: with the key's id behind a version byte, or not at all. */
public enum OutputPrefixType {
    TINK,
    LEGACY,
    RAW,
    CRUNCHY
}
