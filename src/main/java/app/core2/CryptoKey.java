package app.core2;

/** A key as the primitive factories read it (PrimitiveRegistry hands it to one). */
public class CryptoKey extends KeyFormat {
}
