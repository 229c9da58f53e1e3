/*
 * Adapts a connected HttpURLConnection to the Response API. Status, message and headers are read
 * from the connection on each request, and body() wraps the connection in a new
 * UrlConnectionResponseBody on every call. HttpCall creates this object only after getResponseCode
 * has been called, so the status is already available.
 */
package com.bytedance.sdk.component.net.request.urlconnection;

import android.text.TextUtils;

import com.bytedance.sdk.component.net.request.Headers;
import com.bytedance.sdk.component.net.request.Protocol;
import com.bytedance.sdk.component.net.request.Request;
import com.bytedance.sdk.component.net.request.Response;
import com.bytedance.sdk.component.net.request.ResponseBody;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UrlConnectionResponse extends Response {
    public HttpURLConnection connection;
    public Request request;

    public UrlConnectionResponse(HttpURLConnection connection, Request request) {
        this.connection = connection;
        this.request = request;
    }

    @Override
    public Protocol protocol() {
        return Protocol.HTTP_1_1;
    }

    public String getHeader(String name) {
        return connection.getHeaderField(name);
    }

    @Override
    public String getHeader(String name, String def) {
        // An empty value is treated like a missing one, so both return def.
        if (!TextUtils.isEmpty(getHeader(name))) {
            return getHeader(name);
        }
        return def;
    }

    @Override
    public Headers getHeaders() {
        List<String> contents = new ArrayList<>();
        // Headers are flattened into alternating name and value entries, one pair for each value.
        for (Map.Entry<String, List<String>> s : connection.getHeaderFields().entrySet()) {
            for (String value : s.getValue()) {
                // For a 206 Partial Content response, every value of this one header name is
                // skipped.
                if(StringTable.StringDecoder.decode("","").equalsIgnoreCase(s.getKey()) && getStatusCode() == 206){
                    continue;
                }
                contents.add(s.getKey());
                contents.add(value);
            }
        }
        return new Headers(contents.toArray(new String[contents.size()]));
    }

    @Override
    public long contentLength() {
        // Both length methods return 0 whatever the response.
        return 0;
    }

    @Override
    public String toString(){

        return "";
    }

    @Override
    public long compressedLength() {
        return 0;
    }

    @Override
    public int getStatusCode() {
        try {
            return connection.getResponseCode();
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public void close() {
        try {
            // Closes a freshly created body; any exception, including one from a null body, is
            // swallowed.
            body().close();
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean isSuccessful() {
        return getStatusCode() >=200 && getStatusCode() < 300;
    }

    @Override
    public String getMessage() throws IOException {
        return connection.getResponseMessage();
    }

    @Override
    public ResponseBody body() {
        try {
            // A body that cannot be created comes back as null, so callers must check before
            // reading.
            return new UrlConnectionResponseBody(connection);
        } catch (Exception e) {
            return null;
        }
    }
}
