package app.core2;

import org.json.JSONObject;

public final class JsonResponseFactory implements JsonResponseParser {
    public final TimeSource requestBuilder;

    @Override
    public final AdSessionHandles parse(String str, JSONObject jSONObject) throws WrappedException4 {
        SafeFlagAccessor accessor = this.requestBuilder.create(str, jSONObject);
        AdListenerRemote adListenerRemote = new AdListenerRemote();
        return new AdSessionHandles(accessor, adListenerRemote, str);
    }

    public JsonResponseFactory(TimeSource timeSource) {
        this.requestBuilder = timeSource;
    }
}
