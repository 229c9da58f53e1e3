package app.core2;

/** The AES-GCM authenticated cipher a key's parameters choose, with the key length it takes (16 or 32 bytes). */
public class AesGcm {
    public final int keyLength;

    public AesGcm(int keyLength) {
        this.keyLength = keyLength;
    }
}
