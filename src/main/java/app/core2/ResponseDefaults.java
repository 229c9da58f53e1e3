package app.core2;

import org.json.JSONObject;

/** The response handler of a response that carries no extras. */
public final class ResponseDefaults {
    public static final ResponseHandler EMPTY = new ResponseHandler(new JSONObject());
}
