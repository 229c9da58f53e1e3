package app.core2;

import org.json.JSONObject;

/** The module of a component built for one ad response: the response's JSON. */
public class ResponseJsonModule {
    public final JSONObject json;

    public ResponseJsonModule(JSONObject json) {
        this.json = json;
    }
}
