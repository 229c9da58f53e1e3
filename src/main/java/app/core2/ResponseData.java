package app.core2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The ad request service's first answer, read from its JSON: the URL to load the ad from, the
 * status (-2 when the request may go on, 1 when it was refused with messages), whether the API
 * key and the request headers go along, and the locale tag to post.
 */
public final class ResponseData {
    public final String url;
    public final int status;
    public final boolean hasApiKey;
    public final boolean includeHeaders;
    public final String localeTag;
    public final List<String> messages;

    public ResponseData(JSONObject json) {
        this.url = json.optString("url");
        this.status = json.optInt("status", 0);
        this.hasApiKey = json.optBoolean("api_key", false);
        this.includeHeaders = json.optBoolean("headers", false);
        this.localeTag = json.optString("locale", null);
        JSONArray array = json.optJSONArray("messages");
        if (array == null) {
            this.messages = null;
        } else {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                String message = array.optString(i, null);
                if (message != null) {
                    list.add(message);
                }
            }
            this.messages = list;
        }
    }
}
