/*
 * Produces a ResultWrapper chosen by type: type 0 wraps the json of the ParsedSource payload with
 * tag 1, and any other type ignores the payload and wraps a new empty JSONObject with tag 2.
 */
package app.core2;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class JsonResultCallable implements Callable {
    public final int type;
    public final Object payload;

    public JsonResultCallable(Object obj, int i) {
        this.type = i;
        this.payload = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0:
                ParsedSource source = (ParsedSource) this.payload;
                return new ResultWrapper(source.json, 1);
            default:
                JSONObject jSONObject = new JSONObject();
                return new ResultWrapper(jSONObject, 2);
        }
    }
}
