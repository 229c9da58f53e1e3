package app.core2;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonMapper {
    JSONObject wrap(Object value) throws JSONException;
}
