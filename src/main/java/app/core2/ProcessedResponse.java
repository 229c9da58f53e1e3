package app.core2;

import java.util.Map;

import org.json.JSONObject;

/** An ad request ready to send: where, how long to wait, headers, body and method; the JSON it answered fills response. */
public final class ProcessedResponse {
    public final String url;
    public final int timeoutMs;
    public final Map headers;
    public final byte[] body;
    public final String contentType;
    public final boolean isPost;
    public final JSONObject response = new JSONObject();

    public ProcessedResponse(String url, int timeoutMs, Map headers, byte[] body, String contentType, boolean isPost) {
        this.url = url;
        this.timeoutMs = timeoutMs;
        this.headers = headers;
        this.body = body;
        this.contentType = contentType;
        this.isPost = isPost;
    }
}
