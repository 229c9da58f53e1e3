/*
 * Writes a Bundle into a target JSONObject, two object levels deep, after converting it to JSON
 * through the shared session config. The intermediate objects are fetched or created under decoded
 * keys. A null bundle leaves the target untouched.
 */
package app.core2;

import android.os.Bundle;
import app.remote2.SessionHolder;
import app.strings.StringDecoder;
import app.util.DebugLog;
import app.util.JsonConverter;
import org.json.JSONException;
import org.json.JSONObject;

public final class BundleJsonWriter implements ValueWriter {
    public final Bundle bundle;

    public BundleJsonWriter(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void write(Object target) {
        // The target must be a JSONObject, or this cast throws ClassCastException.
        JSONObject json = (JSONObject) target;
        if (this.bundle != null) {
            try {
                JSONObject outer = JsonConverter.getOrCreateObject(json, StringDecoder.decode("", ""));

                JSONObject inner = JsonConverter.getOrCreateObject(outer, StringDecoder.decode("", ""));

                inner.put(StringDecoder.decode("", ""), SessionHolder.INSTANCE.config.bundleToJson(this.bundle));
            } catch (JSONException e) {
                DebugLog.logChunked(StringDecoder.decode("", ""));
            }
        }
    }
}
