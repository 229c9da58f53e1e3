package app.core2;

/** The graph's context module: holds the application context and provides it. */
public class ContextModule implements Provider2 {
    public Object context;
    /** The provider the module hands the context through, where it has one. */
    public Provider2 delegate;

    @Override
    public Object get() {
        return this.context;
    }
}
