package app.core2;

/** Collects an HMAC key's parameters (key and tag sizes, hash, variant) as a key format names them. */
public class EciesParametersBuilder {
    public int keySize;
    public int tagSize;
    public ModeTag hashType;
    public VariantType variant;

    public final AdSlotKey build() {
        return new AdSlotKey(this.keySize, this.tagSize, this.variant, this.hashType);
    }
}
