package app.core2;

/** Holds the one value a component is built with, for the providers that hand it on. */
public final class Holder {
    public final Object value;
    public final String displayString;

    public Holder(Object value) {
        this.value = value;
        this.displayString = value instanceof String ? (String) value : null;
    }
}
