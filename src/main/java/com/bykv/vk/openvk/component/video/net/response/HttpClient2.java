/*
 * Adapts the SDK's shared network client to this package's HttpClient interface: it copies request
 * headers, executes a GET synchronously and wraps the result in HttpResponseImpl.
 */
package com.bykv.vk.openvk.component.video.net.response;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.VideoSdk;
import com.bykv.vk.openvk.component.video.api.log.VideoLogger;
import com.bytedance.sdk.component.net.request.Request;
import com.bytedance.sdk.component.net.request.Response;

import java.io.IOException;
import java.util.Map;

public class HttpClient2 implements HttpClient {

    private com.bytedance.sdk.component.net.request.HttpClient client = null;

    /**
     * The client is fetched once here; if VideoSdk has none, execute fails inside its catch and
     * returns null.
     */
    public HttpClient2() {
        client = VideoSdk.getNetClient();
    }

    /**
     * Empty header names are skipped and null values are sent as empty strings. Any Throwable,
     * IOException included, is printed and swallowed, so on failure callers get null rather than
     * an exception.
     */
    @Override
    public HttpResponse execute(HttpRequest request) throws IOException {

        Request.Builder builder = new Request.Builder();
        try {
            if (request.headers != null) {
                for (Map.Entry<String, String> h : request.headers.entrySet()) {
                    String name = h.getKey();
                    if (TextUtils.isEmpty(name))
                        continue;

                    String value = h.getValue();
                    value = value == null ? "" : value;
                    builder.addHeader2(name, value);
                }
            }

            Request request1 = builder.setUrl(request.url).get().build();
            Response response = client.newCall(request1).execute();

            VideoLogger.verbose(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), response.code());
            return new HttpResponseImpl(response, request);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }
}
