package app.expr;

/** Keeps the fields of a message that its schema doesn't know; lite messages and others each have one. */
public final class UnknownFieldSchema {
    public final boolean lite;

    public UnknownFieldSchema(boolean lite) {
        this.lite = lite;
    }
}
