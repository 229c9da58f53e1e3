/*
 * Runnable that performs one HTTP GET-style fetch of a URL and hands back the status code,
 * headers, body or error. The result always goes through deliverResult, which posts a
 * ResponseHandler to the uploader's scheduler, so the callback runs there rather than on the
 * upload thread. Redirects are not followed and caches are off.
 */
package app.measurement;

import app.base.Preconditions;
import ads.UploadCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public final class UploadTask implements Runnable {

    public final URL url;

    public final NoopTask uploader;

    public final UploadCallback listener;

    public UploadTask(NoopTask noopTask, String id, URL url, UploadCallback uploadListener) {
        uploader = noopTask;
        // id must be non-empty or construction fails.
        Preconditions.checkNotEmpty(id);
        this.url = url;
        listener = uploadListener;
    }

    public final void deliverResult(final int statusCode, final Exception error, final byte[] body, final Map map) {
        uploader.context.getScheduler().post(new ResponseHandler(this, statusCode, error, body, map));
    }

    @Override
    public final void run() {
        Map<String, List<String>> map = null;
        // The status code stays 0 and map stays null if failure comes before getResponseCode.
        int i = 0;
        HttpURLConnection httpURLConnection = null;
        byte[] byteArray;
        // Runs before any network work starts.
        uploader.pause();
        try {
            URLConnection openConnection = url.openConnection();
            if (!(openConnection instanceof HttpURLConnection)) {
                throw new IOException(StringTable.StringDecoder.decode("", ""));
            }
            httpURLConnection = (HttpURLConnection) openConnection;
            httpURLConnection.setDefaultUseCaches(false);
            httpURLConnection.setConnectTimeout(60000);
            httpURLConnection.setReadTimeout(61000);
            // A 3xx response is reported with its own status code instead of being followed.
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setDoInput(true);
            i = httpURLConnection.getResponseCode();
            map = httpURLConnection.getHeaderFields();
            InputStream inputStream = null;
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                inputStream = httpURLConnection.getInputStream();
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    // A read of zero or less ends the loop, and the body is whatever was collected
                    // up to then.
                    if (read <= 0) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                byteArray = byteArrayOutputStream.toByteArray();
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (IOException e) {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            deliverResult(i, e, null, map);
            return;
        } catch (Throwable t) {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            deliverResult(i, null, null, map);
            throw t;
        }
        httpURLConnection.disconnect();
        deliverResult(i, null, byteArray, map);
    }
}
