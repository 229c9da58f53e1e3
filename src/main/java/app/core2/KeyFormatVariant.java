package app.core2;

/** A key format a key factory offers under a template name, with the output prefix its keys get (1 TINK, 3 RAW). */
public class KeyFormatVariant {
    public final LiteMessage keyFormat;
    public final int outputPrefixType;

    public KeyFormatVariant(LiteMessage keyFormat, int outputPrefixType) {
        this.keyFormat = keyFormat;
        this.outputPrefixType = outputPrefixType;
    }
}
