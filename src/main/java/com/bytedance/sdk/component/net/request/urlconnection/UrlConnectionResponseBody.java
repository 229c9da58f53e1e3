/*
 * Turns an HttpURLConnection's reply into a ResponseBody. The constructor picks one stream and
 * reads the length header, and byteStream returns that same stream on every call.
 */
package com.bytedance.sdk.component.net.request.urlconnection;

import com.bytedance.sdk.component.net.request.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * The body of a connection's response: its input stream, or its error stream when the server answered an error.
 */
public class UrlConnectionResponseBody extends ResponseBody {

    private final InputStream stream;
    private final long contentLength;

    public UrlConnectionResponseBody(HttpURLConnection connection) throws IOException {
        InputStream in;
        try {
            in = connection.getInputStream();
        } catch (IOException e) {
            in = connection.getErrorStream();
            // getInputStream throws for error statuses; the error stream is used when the server
            // sent one, otherwise the original exception propagates.
            if (in == null) {
                throw e;
            }
        }
        this.stream = in;
        // getContentLengthLong returns -1 when the length header is absent or cannot be parsed.
        this.contentLength = connection.getContentLengthLong();
    }

    @Override
    public InputStream byteStream() {
        return stream;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }
}
