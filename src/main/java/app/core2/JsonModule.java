package app.core2;

/** The graph's json module: holds the json codec and provides it. */
public class JsonModule implements Provider2 {
    public Object json;

    @Override
    public Object get() {
        return this.json;
    }
}
