package app.core2;

/** The graph's hook settings module: holds the hook settings and provides them. */
public class HookSettings implements Provider2 {
    public Object settings;

    @Override
    public Object get() {
        return this.settings;
    }
}
