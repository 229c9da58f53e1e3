package app.core2;

/** A key format offered under a template name, given as its builder, with the output prefix its keys get. */
public class KeyTemplate extends KeyFormatVariant {
    public KeyTemplate(MessageBuilder builder, int outputPrefixType) {
        super(builder.build(), outputPrefixType);
    }
}
