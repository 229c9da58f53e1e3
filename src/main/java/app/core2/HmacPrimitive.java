package app.core2;

/** The primitive HmacKeyManager makes from a key's bytes. */
public class HmacPrimitive {
    public final byte[] key;

    public HmacPrimitive(byte[] key) {
        this.key = key;
    }
}
