package app.core2;

import org.json.JSONObject;

/** The ad request's parameters with the service's first answer, as LocaleRequestProcessor reads them. */
public final class RequestHolder2 {
    public final JSONObject params;
    public final ResponseData data;

    public RequestHolder2(JSONObject params, ResponseData data) {
        this.params = params;
        this.data = data;
    }
}
