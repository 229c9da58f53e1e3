package app.core2;

import org.json.JSONException;
import org.json.JSONObject;

/** Turns the value a script call is made with into the JSON the ad's script client takes. */
public interface RequestEncoder {
    JSONObject encode(Object value) throws JSONException;
}
