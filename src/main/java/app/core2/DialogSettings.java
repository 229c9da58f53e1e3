package app.core2;

/** The graph's dialog settings module: holds the dialog settings and provides them. */
public class DialogSettings implements Provider2 {
    public Object settings;

    @Override
    public Object get() {
        return this.settings;
    }
}
