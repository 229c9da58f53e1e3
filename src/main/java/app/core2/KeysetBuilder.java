/*
 * Validates key parameters against key material and an optional id, then builds a KeysetResult
 * whose output prefix depends on the prefix type.
 */
package app.core2;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import javax.annotation.Nullable;

public final class KeysetBuilder {
    public AdSizeSpec parameters;
    public KeyDataSupplier keyData;
    @Nullable
    public Integer idRequirement;

    public KeysetBuilder() {
        this.parameters = null;
        this.keyData = null;
        this.idRequirement = null;
    }

    public final KeysetResult build() throws GeneralSecurityException {
        if (this.parameters == null || this.keyData == null) {
            throw new GeneralSecurityException(StringTable.MessageBuilder.decode("", ""));
        }

        // The key material length in bytes must equal parameters.width exactly.
        if (this.parameters.width != this.keyData.material.bytes.length) {
            throw new GeneralSecurityException(StringTable.MessageBuilder.decode("", ""));
        }

        boolean z;
        if (this.parameters.format != OutputPrefixType.RAW) {
            z = true;
        } else {
            z = false;
        }

        // The id is required for every non-RAW format and forbidden for RAW; these two checks
        // enforce both directions.
        if (z && this.idRequirement == null) {
            throw new GeneralSecurityException(StringTable.MessageBuilder.decode("", ""));
        }

        if (!z && this.idRequirement != null) {
            throw new GeneralSecurityException(StringTable.MessageBuilder.decode("", ""));
        }

        // The prefix is one marker byte followed by the id as a 4-byte big-endian int. For
        // example, id 0x01020304 gives 01 01 02 03 04 for TINK and 00 01 02 03 04 for LEGACY or
        // CRUNCHY, while RAW gives an empty prefix.
        ImmutableBytes serializedPrefix;
        if (this.parameters.format == OutputPrefixType.RAW) {
            serializedPrefix = ImmutableBytes.wrap(new byte[0]);
        } else if (this.parameters.format == OutputPrefixType.LEGACY || this.parameters.format == OutputPrefixType.CRUNCHY) {
            serializedPrefix = ImmutableBytes.wrap(ByteBuffer.allocate(5).put((byte) 0).putInt(this.idRequirement).array());
        } else if (this.parameters.format == OutputPrefixType.TINK) {
            serializedPrefix = ImmutableBytes.wrap(ByteBuffer.allocate(5).put((byte) 1).putInt(this.idRequirement).array());
        } else {
            // Any other format throws, with the format appended to the message.
            throw new IllegalStateException(StringTable.MessageBuilder.decode("", "") + this.parameters.format);
        }

        return new KeysetResult(this.parameters, serializedPrefix);
    }
}
