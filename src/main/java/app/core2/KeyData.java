package app.core2;

/** A key's data in a keyset: the url of its key type, its serialized key and what kind of key material it holds. */
public class KeyData {
    private static final KeyData DEFAULT_INSTANCE = new KeyData();
    public String typeUrl = "";
    public BinaryValue value = BinaryValue.EMPTY;
    public KeyMaterialType materialType;
    public OutputPrefixType outputPrefixType;

    public static KeyData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getTypeUrl() {
        return this.typeUrl;
    }

    public final BinaryValue getValue() {
        return this.value;
    }

    public final KeyMaterialType getMaterialType() {
        return this.materialType;
    }

    public final OutputPrefixType getOutputPrefixType() {
        return this.outputPrefixType;
    }
}
