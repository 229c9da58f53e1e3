package app.core2;

/** A key format as a keyset stores it: its type name, its serialized message, its output prefix and the id it needs. */
public final class SerializedKeyFormat extends KeyFormat {
    public final String name;
    public final BinaryValue serialized;
    public final PrefixType outputPrefixType;
    public final Integer idRequirement;

    public SerializedKeyFormat(String name, BinaryValue serialized, PrefixType outputPrefixType, Integer idRequirement) {
        this.name = name;
        this.serialized = serialized;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }
}
