// Stand-in for the AppLovin SDK's custom request parameters (part of com.applovin.impl.sdk: a post body and query
// parameters a test app sets for the next ad request), which the first commit does not hold. Each is taken once.
package com.applovin.impl.sdk;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class CustomParams {

    private JSONObject customPostBody;
    private Map<String, String> customQueryParams = new HashMap<>();

    public synchronized JSONObject getAndResetCustomPostBody() {
        final JSONObject postBody = customPostBody;
        customPostBody = null;
        return postBody;
    }

    public JSONObject getAndResetCustomPostBodyData() {
        return getAndResetCustomPostBody();
    }

    public synchronized Map<String, String> getAndResetCustomQueryParams() {
        final Map<String, String> queryParams = customQueryParams;
        customQueryParams = new HashMap<>();
        return queryParams;
    }
}
