/*
 * Abstract BinderStub base that passes null to BinderStub; DEFAULT_FLAG is fixed at 0.
 */
package app.expr;

public abstract class BaseMessageHolder extends BinderStub {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    protected BaseMessageHolder() {
        super(null);
    }
}
