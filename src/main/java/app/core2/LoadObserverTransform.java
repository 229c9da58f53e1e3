package app.core2;

import org.json.JSONObject;

/** AdLoadPipeline's preload step: hands the request JSON to the LoadObserver it holds for the service's answer. */
public final class LoadObserverTransform implements JsonWriter2 {
    public final Object source;
    public final int kind;

    public LoadObserverTransform(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object write(Object input) throws Exception {
        return ((LoadObserver) this.source).load((JSONObject) input);
    }
}
