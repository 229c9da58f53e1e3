package app.core2;

import org.json.JSONException;
import org.json.JSONObject;

/** Turns the JSON a script call answers with into the value its caller reads. */
public interface ResponseDecoder {
    Object decode(JSONObject json) throws JSONException;
}
