package app.core2;

import java.util.List;
import java.util.Map;

/** A response read from the network: status code, body and headers (as a map and in order). */
public final class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    public final Map headers;
    public final List allHeaders;

    public NetworkResponse(int statusCode, byte[] data, Map headers, List allHeaders) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        this.allHeaders = allHeaders;
    }
}
