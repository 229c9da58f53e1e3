package app.binder;

/** The local end of a remote service's interface (see BinderBase). */
public abstract class StubBase extends BinderBase {
    protected StubBase(String descriptor) {
        super(descriptor);
    }
}
