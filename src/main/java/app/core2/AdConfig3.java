/*
 * Builds a fixed view of one ad entry from a JSON object and exposes its parts through the
 * TrackInfoWrapper overrides. The constructor reads every value once, using keys from the string
 * table and the JsonConverter lookup helpers, so each getter only returns a stored field. The
 * extras object is kept only when the SDK setting ConstantTable.EXTRAS_FLAG is on. hasExtras
 * records only whether that object was present.
 */
package app.core2;

import org.json.JSONObject;

import app.remote2.AdSdk;
import stringtable.MessageBuilder;
import app.util.JsonConverter;

public final class AdConfig3 extends TrackInfoWrapper {
    public final JSONObject extras;
    public final boolean hasAudio;
    public final boolean hasExtras;
    public final boolean hasRendered;
    public final boolean hasVideo;
    public final JSONObject impressionData;
    public final String text;

    /**
     * A nested lookup that finds nothing does not throw here: impressionData then stays null and
     * text becomes an empty string.
     */
    public AdConfig3(RemoteConfig2 remoteConfig2, JSONObject jSONObject) {
        super(remoteConfig2);
        String[] strArr = {MessageBuilder.build("", ""), MessageBuilder.build("", "")};
        JSONObject nestedObject = JsonConverter.getNestedObject(jSONObject, strArr);
        this.impressionData = nestedObject != null ? nestedObject.optJSONObject(strArr[1]) : null;
        this.hasRendered = JsonConverter.getNestedBoolean(jSONObject, MessageBuilder.build("", ""));
        this.hasVideo = JsonConverter.getNestedBoolean(jSONObject, MessageBuilder.build("", ""), MessageBuilder.build("", ""));
        this.hasAudio = JsonConverter.getNestedBoolean(jSONObject, MessageBuilder.build("", ""));
        String[] strArr2 = {MessageBuilder.build("", "")};
        JSONObject nestedObject2 = JsonConverter.getNestedObject(jSONObject, strArr2);
        this.text = nestedObject2 != null ? nestedObject2.optString(strArr2[0], "") : "";
        // hasExtras is decided before the settings check, so isSupported can return true while
        // extras is null.
        this.hasExtras = jSONObject.optJSONObject(MessageBuilder.build("", "")) != null;
        if (((Boolean) AdSdk.instance.settings.get(ConstantTable.EXTRAS_FLAG)).booleanValue()) {
            this.extras = jSONObject.optJSONObject(MessageBuilder.build("", ""));
        } else {
            this.extras = null;
        }
    }

    @Override
    public final ResponseHandler getTimelineInfo() {
        JSONObject jSONObject = this.extras;
        // With no extras, the handler wraps a new empty JSONObject, so callers never receive null.
        return jSONObject != null ? new ResponseHandler(jSONObject) : new ResponseHandler(new JSONObject());
    }

    @Override
    public final boolean isDefaultFlag() {
        return this.hasRendered;
    }

    @Override
    public final boolean isEnabledFlag() {
        return this.hasAudio;
    }

    @Override
    public final boolean isForcedFlag() {
        return this.hasVideo;
    }

    @Override
    public final boolean isSupported() {
        return this.hasExtras;
    }

    @Override
    public final String getLabel() {
        return this.text;
    }
}
