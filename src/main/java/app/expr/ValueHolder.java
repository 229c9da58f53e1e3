package app.expr;

public final class ValueHolder {
    public final collections.ParamMap local;

    public ValueHolder(collections.ParamMap local) {
        this.local = local;
    }
}
