/*
 * Sends one HTTP request from the worker thread and hands the outcome to the task executor as a
 * Result. run opens the connection with fixed timeouts and without following redirects, and copies
 * the headers. If there is a body, it gzips it and streams it. It then reads the status, the
 * response headers and the whole response body. Success, an IOException and any other Throwable
 * each post a Result carrying requestId and callback; only the last one then rethrows.
 */
package app.measurement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.base.Preconditions;
import app.common.StringDecoder;

public final class UploadTask2 implements Runnable {
    public final URL url;
    public final byte[] body;
    public final Map headers;
    public final String requestId;
    public final LogSink callback;
    public final NetworkStatusHelper service;

    /**
     * className must be non-empty, and it becomes the requestId used in Results and log messages.
     */
    public UploadTask2(NetworkStatusHelper service, String className, URL url, byte[] body, Map headers, LogSink callback) {
        this.service = service;
        Preconditions.checkNotEmpty(className);
        this.url = url;
        this.body = body;
        this.callback = callback;
        this.requestId = className;
        this.headers = headers;
    }

    @Override
    public final void run() {
        this.service.checkOnWorkerThread();
        HttpURLConnection connection = null;
        OutputStream requestStream = null;
        byte[] responseBody;
        // A Result carries code 0 and null headers when the request fails before any response
        // arrives.
        int responseCode = 0;
        Map<String, List<String>> responseHeaders = null;

        try {
            URLConnection conn = this.url.openConnection();
            if (!(conn instanceof HttpURLConnection)) {
                throw new IOException(StringDecoder.decode("", ""));
            }

            connection = (HttpURLConnection) conn;
            // setDefaultUseCaches sets the default for URLConnections created afterwards, not just
            // for this one.
            connection.setDefaultUseCaches(false);
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(61000);
            // Redirects are not followed, so a 3xx status and its headers reach the callback
            // unchanged.
            connection.setInstanceFollowRedirects(false);
            connection.setDoInput(true);
            if (this.headers != null) {
                for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
                    connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
                }
            }
            if (this.body != null) {
                ProtoParser codec = this.service.host.settings;
                EventProcessor.requireInitialized(codec);
                // The size that is logged and declared is the compressed length, not the length of
                // the original body.
                byte[] compressed = codec.gzip(this.body);
                LogHelper log1 = this.service.manager.getLogger().verboseLogger;
                int size = compressed.length;
                log1.log(StringDecoder.decode("", ""), size);
                connection.setDoOutput(true);
                connection.addRequestProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                // Fixed-length mode streams without buffering and requires exactly size bytes to
                // be written, which the single write of compressed provides.
                connection.setFixedLengthStreamingMode(size);
                connection.connect();
                requestStream = connection.getOutputStream();
                requestStream.write(compressed);
                requestStream.close();
                // Set to null after a clean close so that the catch blocks do not close it a
                // second time.
                requestStream = null;
            }

            responseCode = connection.getResponseCode();
            responseHeaders = connection.getHeaderFields();
            InputStream stream = null;

            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // For a status of 400 or more, getInputStream throws. A 404, for example, posts a
                // Result with code 404, the exception and no body.
                stream = connection.getInputStream();
                byte[] buffer = new byte[1024];

                int bytesRead;
                while (true) {
                    bytesRead = stream.read(buffer);
                    // read returns -1 at end of stream; until then, each chunk of up to 1024 bytes
                    // is appended.
                    if (bytesRead <= 0) {
                        break;
                    }
                    baos.write(buffer, 0, bytesRead);
                }

                responseBody = baos.toByteArray();
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        } catch (IOException ex) {
            closeStream(requestStream);
            disconnect(connection);
            TaskExecutor taskExecutor = this.service.manager.getTaskExecutor();
            taskExecutor.post(new Result(this.requestId, this.callback, responseCode, ex, null, responseHeaders));
            return;
        } catch (Throwable ex) {
            closeStream(requestStream);
            disconnect(connection);
            this.service.manager.getTaskExecutor().post(new Result(this.requestId, this.callback, responseCode, null, null, responseHeaders));
            throw ex;
        }

        connection.disconnect();
        TaskExecutor taskExecutor = this.service.manager.getTaskExecutor();
        taskExecutor.post(new Result(this.requestId, this.callback, responseCode, null, responseBody, responseHeaders));
    }

    private void closeStream(OutputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ex) {
                // A failed close is logged with the request id and not rethrown, so cleanup goes
                // on to disconnect.
                this.service.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""), Logger2.wrapKey(this.requestId), ex);
            }
        }

    }

    private void disconnect(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }

    }
}
