package app.core2;

/** The graph's session settings module: holds the session settings and provides them. */
public class SessionSettingsModule implements Provider2 {
    public Object settings;

    @Override
    public Object get() {
        return this.settings;
    }
}
