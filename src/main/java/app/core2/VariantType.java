/*
 * Holds a fixed set of named variants as shared constants; each is only its name, and toString
 * hands that name back. Since equals is not overridden, variants compare by identity.
 */
package app.core2;

/** How a key's ciphertexts are prefixed, from the key format's output prefix type. */
public final class VariantType {
    /**
     * Built once when the class loads; callers should use these instances rather than making new
     * ones.
     */
    public static final VariantType VARIANT_B = new VariantType(StringTable.StringDecoder.decode("", ""));
    public static final VariantType VARIANT_C = new VariantType(StringTable.StringDecoder.decode("", ""));
    public static final VariantType VARIANT_D = new VariantType(StringTable.StringDecoder.decode("", ""));
    public static final VariantType VARIANT_E = new VariantType(StringTable.StringDecoder.decode("", ""));
    public final String name;

    public VariantType(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
