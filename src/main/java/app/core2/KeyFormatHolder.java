package app.core2;

/** A key template in the serialized form that a key's parameters are kept in. */
public class KeyFormatHolder {
    public final Object counter;

    public KeyFormatHolder(KeyTemplateMessage template) {
        this.counter = template;
    }
}
