/*
 * Mapper that fills the held ProcessedResponse's response from a JSONObject input and returns the
 * populated holder itself, not the JSON.
 */
package app.core2;

import org.json.JSONObject;

public final class ConfigApplier implements Mapper {

    public final ProcessedResponse source;

    @Override
    public final Object apply(Object obj) {
        ProcessedResponse source = this.source;
        JSONObject object = (JSONObject) obj;
        ResponseJson.populate(source.response, object);
        return source;
    }

    public ConfigApplier(ProcessedResponse processedResponse) {
        this.source = processedResponse;
    }
}
