package app.core2;

/** An AES-CMAC key's parameters: key size (width, in bytes), tag size and the output prefix its tags carry. */
public final class AdSizeSpec {
    public final int width;
    public final int tagSize;
    public final OutputPrefixType format;

    public AdSizeSpec(int width, int tagSize, OutputPrefixType format) {
        this.width = width;
        this.tagSize = tagSize;
        this.format = format;
    }
}
