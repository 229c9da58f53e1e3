package app.core2;

/** A key with the identifier of its type: PrimitiveRegistry looks its primitive factory up by class and identifier. */
public class TypedKey extends CryptoKey {
    public final KeyIdBytes keyType;

    public TypedKey(KeyIdBytes keyType) {
        this.keyType = keyType;
    }
}
