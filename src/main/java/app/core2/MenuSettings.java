package app.core2;

/** The graph's menu settings module: holds the menu settings and provides them. */
public class MenuSettings implements Provider2 {
    public Object settings;

    @Override
    public Object get() {
        return this.settings;
    }
}
