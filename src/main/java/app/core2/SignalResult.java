package app.core2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The measurement bridge's signals for an ad request (its app id read with a timeout, instance id, app id, app
 * instance id and, for the instance id that asks for it, the configured value): written into the request's
 * signals, each only when the bridge answered it.
 */
public final class SignalResult implements ValueWriter {
    public final String appIdWithTimeout;
    public final String instanceId;
    public final String appId;
    public final String appInstanceId;
    public final Long instanceIdValue;

    public SignalResult(String appIdWithTimeout, String instanceId, String appId, String appInstanceId, Long instanceIdValue) {
        this.appIdWithTimeout = appIdWithTimeout;
        this.instanceId = instanceId;
        this.appId = appId;
        this.appInstanceId = appInstanceId;
        this.instanceIdValue = instanceIdValue;
    }

    @Override
    public final void write(Object obj) {
        JSONObject json = (JSONObject) obj;
        try {
            putIfSet(json, "app_id_timeout", this.appIdWithTimeout);
            putIfSet(json, "instance_id", this.instanceId);
            putIfSet(json, "app_id", this.appId);
            putIfSet(json, "app_instance_id", this.appInstanceId);
            putIfSet(json, "instance_id_value", this.instanceIdValue);
        } catch (JSONException ignored) {
        }
    }

    private static void putIfSet(JSONObject json, String key, Object value) throws JSONException {
        if (value != null) {
            json.put(key, value);
        }
    }
}
