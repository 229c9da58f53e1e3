/*
 * A Fetcher that downloads a request's URL through HttpURLConnection and wraps the outcome in an
 * HttpResponse. fetch passes every request to doRequest, which reads the whole body into memory.
 * It copies response headers only when the request asks for them. URL and I/O errors become a
 * response with code 0, null data and the exception message, rather than an exception.
 */
package com.bytedance.sdk.component.d.network;

import android.util.Log;

import com.bytedance.sdk.component.image.Fetcher;
import com.bytedance.sdk.component.image.Request;
import com.bytedance.sdk.component.image.RequestConfig;
import com.bytedance.sdk.component.util.hash.StreamUtils;

import strings.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HttpClient implements Fetcher {
    @Override
    public RequestConfig fetch(Request request) {
        return doRequest(request);
    }

    public HttpResponse<byte[]> doRequest(Request request) {
        // code stays 0 unless the body is read completely. message keeps its decoded default
        // unless a caught exception replaces it.
        int code = 0;
        String message = StringDecoder.decode("", "");
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        byte[] data = null;
        Map<String, String> responseHeaders = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setRequestMethod(StringDecoder.decode(
                    "",
                    ""));
            // Both timeouts are 5000 ms. A stalled connect or read throws SocketTimeoutException,
            // an IOException that the catch below handles.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.connect();
            // getInputStream throws IOException for HTTP error statuses, so those responses also
            // end with code 0.
            inputStream = connection.getInputStream();
            byte[] buffer = new byte[1024];
            byteArrayOutputStream = new ByteArrayOutputStream();
            int bytesRead = -1;
            // read returns -1 at end of stream. Each pass appends up to 1024 bytes.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }
            data = byteArrayOutputStream.toByteArray();
            // This line is reached only after the full body has been read, so 200 marks a
            // completed read rather than the status line the server sent.
            code = 200;
            if (request.isHeaderRequired()) {
                responseHeaders = readHeaders(connection);
            }
        } catch (MalformedURLException e1) {
            Log.w(StringDecoder.decode(
                    "",""),
                    StringDecoder.decode(
                            "",
                            "") + e1.getMessage());
            message = e1.getMessage();
        } catch (IOException e2) {
            Log.w(StringDecoder.decode(
                    "",""),
                    StringDecoder.decode(
                            "",
                            "") + e2.getMessage());
            message = e2.getMessage();
        } finally {
            // The finally block closes both streams on success and on failure. Runtime exceptions
            // are not caught and propagate after it runs.
            StreamUtils.close(inputStream);
            StreamUtils.close(byteArrayOutputStream);
        }
        return new HttpResponse(code, data, message, responseHeaders);
    }

    /**
     * Keeps only the first value of each header and skips empty lists. HttpURLConnection reports
     * the status line under a null key, which the HashMap stores as a null entry.
     */
    private Map<String, String> readHeaders(HttpURLConnection connection) {
        Map<String, String> headers = new HashMap<>();
        Map<String, List<String>> list = connection.getHeaderFields();
        Iterator<String> list2 = list.keySet().iterator();
        for (; list2.hasNext(); ) {
            String key = list2.next();
            List<String> header = list.get(key);
            if (header != null && header.size() > 0) {
                headers.put(key, header.get(0));
            }
        }
        return headers;
    }
}
