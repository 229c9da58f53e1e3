/*
 * Validates key parameters against secret bytes and builds a PrefixedKey whose output prefix
 * follows the parameters' variant. build needs both parameters and primitiveSet to be set, and
 * requires the byte length to match the configured width. An id must be present for every prefixed
 * variant and absent for VARIANT_E. Here the secret bytes are used only for that length check.
 */
package app.core2;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import javax.annotation.Nullable;

public final class KeyBuilder {

    @Nullable
    public Integer idRequirement = null;
    public AdSlotKey parameters = null;
    public SecretBytesHolder primitiveSet = null;

    public final PrefixedKey build() throws GeneralSecurityException {
        if (this.parameters != null && this.primitiveSet != null) {
            if (this.parameters.width != ((ImmutableBytes) this.primitiveSet.data).bytes.length) {
                throw new GeneralSecurityException(StringTable.MessageBuilder.decode("", ""));
            }
            VariantType prefix = this.parameters.sizeType;
            VariantType noPrefix = VariantType.VARIANT_E;
            // VARIANT_E means no prefix, so an id is required exactly when the variant is not
            // VARIANT_E.
            if ((prefix != noPrefix) && this.idRequirement == null) {
                throw new GeneralSecurityException(StringTable.MessageBuilder.decode("", ""));
            }
            if ((prefix == noPrefix) && this.idRequirement != null) {
                throw new GeneralSecurityException(StringTable.MessageBuilder.decode("", ""));
            }
            ImmutableBytes prefixBytes;
            if (noPrefix == prefix) {
                prefixBytes = ImmutableBytes.wrap(new byte[0]);
            } else if (prefix == VariantType.VARIANT_D || prefix == VariantType.VARIANT_C) {
                // Five bytes: a marker byte of 0 followed by the id as a big-endian int, the
                // ByteBuffer default; for example id 258 gives 00 00 00 01 02.
                prefixBytes = ImmutableBytes.wrap(ByteBuffer.allocate(5).put((byte) 0).putInt(this.idRequirement.intValue()).array());
            } else if (prefix == VariantType.VARIANT_B) {
                // Same layout, but the marker byte is 1.
                prefixBytes = ImmutableBytes.wrap(ByteBuffer.allocate(5).put((byte) 1).putInt(this.idRequirement.intValue()).array());
            } else {
                // Variants outside B, C, D and E fail here, after the id checks have already
                // passed.
                throw new IllegalStateException(StringTable.MessageBuilder.decode("", "").concat(String.valueOf(this.parameters.sizeType)));
            }
            return new PrefixedKey(this.parameters, prefixBytes);
        }
        throw new GeneralSecurityException(StringTable.MessageBuilder.decode("", ""));
    }
}
