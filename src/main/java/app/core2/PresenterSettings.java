package app.core2;

/** The graph's presenter settings module: holds the presenter settings and provides them. */
public class PresenterSettings implements Provider2 {
    public Object settings;

    @Override
    public Object get() {
        return this.settings;
    }
}
