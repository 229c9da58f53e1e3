package app.core2;

/** A key's parameters given by a key template, for key types known only by their proto template. */
public class KeyTemplateParameters extends Checks {
    public final KeyFormatHolder formatHolder;

    public KeyTemplateParameters(KeyFormatHolder formatHolder) {
        this.formatHolder = formatHolder;
    }
}
