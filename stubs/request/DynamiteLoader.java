// Stand-in for the Facebook SDK's Graph API response (GraphResponse): its error and its JSON body.
package request;

import org.json.JSONObject;

public final class DynamiteLoader {
    public final Object error;
    public final JSONObject json;

    public DynamiteLoader(Object error, JSONObject json) {
        this.error = error;
        this.json = json;
    }
}
