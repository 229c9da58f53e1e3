package app.core2;

/** The graph's presenter options module: holds the presenter options and provides them. */
public class PresenterOptions implements Provider2 {
    public Object options;

    @Override
    public Object get() {
        return this.options;
    }
}
