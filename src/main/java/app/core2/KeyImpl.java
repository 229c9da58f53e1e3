package app.core2;

/** The primitive KeyFactory2 makes from a key's bytes. */
public class KeyImpl {
    public final byte[] key;

    public KeyImpl(byte[] key) {
        this.key = key;
    }
}
