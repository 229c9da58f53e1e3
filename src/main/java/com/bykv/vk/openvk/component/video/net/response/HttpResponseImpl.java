/*
 * Wraps a response from the SDK network client, copying its headers into HeaderField pairs at
 * construction and deriving success and status text from the status code.
 */
package com.bykv.vk.openvk.component.video.net.response;

import com.bykv.vk.openvk.component.video.proxy.HttpRequest.HeaderField;
import com.bytedance.sdk.component.net.request.Headers;
import com.bytedance.sdk.component.net.request.Response;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class HttpResponseImpl extends HttpResponse {

    private Response response;

    public HttpResponseImpl(Response response, HttpRequest request) {
        this.response = response;
        // The list is created even for a null response, so getHeaders never returns null; headers
        // keep the client's order, duplicates included.
        headers = new ArrayList<>();
        if (response != null) {
            Headers hs = response.headers();
            if (hs != null) {
                for (int i = 0; i < hs.size(); i++) {
                    headers.add(new HeaderField(hs.name(i), hs.value(i)));
                }
            }
        }
        this.request = request;
    }

    @Override
    public InputStream getBodyStream() {
        return response.body().byteStream();
    }

    @Override
    public int getStatusCode() {
        return response.code();
    }

    @Override
    public String getStatusMessage() {
        return describeStatus(response.code());
    }

    @Override
    public String getUrl() {
        // Gives the request's URL only when the response, the request and its URL all exist;
        // otherwise it gives a fixed fallback string from the table.
        if (response != null) {
            return request != null && request.url != null ? request.url : StringTable.StringDecoder.decode("", "");
        }

        return StringTable.StringDecoder.decode("", "");
    }

    @Override
    public String getHeaderValue(String name, String defaultValue) {
        // Uses the first matching header found by getHeader; defaultValue covers both no match and
        // a null name.
        if (getHeader(name) != null) {
            return getHeader(name).value;
        }

        return defaultValue;
    }

    @Override
    public boolean isSuccessful() {
        // Only 2xx counts as success: 200 and 299 pass, while 199 and 304 do not.
        return response.code() >= 200 && response.code() < 300;
    }

    @Override
    public List<HeaderField> getHeaders() {
        return headers;
    }
}
