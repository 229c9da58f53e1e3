/*
 * Collects AES-CMAC key size, tag size and output-prefix variant. The setters reject out-of-range
 * values and build turns a complete set into an AdSizeSpec.
 */
package app.core2;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

/** Collects an AES-CMAC key's parameters (key size, tag size, output prefix) as a key format names them. */
public final class AesKeyBuilder {
    public Integer keySize;
    public Integer tagSize;
    /**
     * The variant is RAW unless changed. It is a public field, so build checks it for null too.
     */
    public OutputPrefixType variant = OutputPrefixType.RAW;

    public final void setKeySize(int size) throws InvalidAlgorithmParameterException {
        // Only 16 or 32 pass; for example, 24 throws and keySize stays as it was.
        if (size != 16 && size != 32) {
            throw new InvalidAlgorithmParameterException("AES-CMAC keys are 16 or 32 bytes, not " + size);
        }
        this.keySize = size;
    }

    public final void setTagSize(int size) throws GeneralSecurityException {
        // The range 10 to 16 is inclusive, so 10 and 16 pass while 9 and 17 throw.
        if (size < 10 || size > 16) {
            throw new GeneralSecurityException("AES-CMAC tags are 10 to 16 bytes, not " + size);
        }
        this.tagSize = size;
    }

    public final AdSizeSpec build() throws GeneralSecurityException {
        // Both setters must have succeeded first, since keySize and tagSize stay null until then.
        if (this.keySize == null || this.tagSize == null || this.variant == null) {
            throw new GeneralSecurityException("AES-CMAC parameters need a key size, a tag size and a variant");
        }
        return new AdSizeSpec(this.keySize, this.tagSize, this.variant);
    }
}
