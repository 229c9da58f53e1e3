package app.core2;

/** Provides the response JSON of the module a component was built with. */
public class ResponseJsonProvider implements Provider3 {
    public final ResponseJsonModule wrapper;

    public ResponseJsonProvider(ResponseJsonModule wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final Object get() {
        return this.wrapper.json;
    }
}
