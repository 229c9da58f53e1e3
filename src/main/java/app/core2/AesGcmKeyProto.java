package app.core2;

/** An AES-GCM key message: the key's bytes, which KeyDataFactory makes a cipher of. */
public class AesGcmKeyProto implements LiteMessage {
    public final BinaryValue keyValue;

    public AesGcmKeyProto(BinaryValue keyValue) {
        this.keyValue = keyValue;
    }

    public final BinaryValue getParams() {
        return this.keyValue;
    }
}
