package app.binder;

import app.expr.BinderStub;

/** The local end of a binder interface: a Binder that answers as the interface of its descriptor. */
public class BinderBase extends BinderStub {
    public BinderBase(String descriptor) {
        super(descriptor);
    }
}
