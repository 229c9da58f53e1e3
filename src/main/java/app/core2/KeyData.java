package app.core2;

/** A key's data in a keyset: what kind of key material it holds. */
public class KeyData {
    public KeyMaterialType materialType;

    public final KeyMaterialType getMaterialType() {
        return this.materialType;
    }
}
