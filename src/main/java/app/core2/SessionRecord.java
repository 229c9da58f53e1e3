package app.core2;

import org.json.JSONObject;

/** A session's id, the SDK version info, its label, its parameters and whether it is on, as LazyCreator makes it. */
public final class SessionRecord {
    public final String id;
    public final AdConfig versionInfo;
    public final String label;
    public final JSONObject params;
    public final boolean enabled;

    public SessionRecord(String id, AdConfig versionInfo, String label, JSONObject params, boolean enabled) {
        this.id = id;
        this.versionInfo = versionInfo;
        this.label = label;
        this.params = params;
        this.enabled = enabled;
    }
}
