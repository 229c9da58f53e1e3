/*
 * Opens an HTTP connection for a named request and follows redirects itself, so each hop can be
 * checked and logged. openConnection stores the request, takes one timeout from the SDK settings
 * for both connect and read, and loops until a response is not a 3xx. That response becomes the
 * stored connection, which close later disconnects.
 */
package app.core2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;
import java.util.Set;

import app.remote2.AdSdk;
import ads.webview.AdServices;
import app.util2.MiscUtils;
import stringtable.MessageBuilder;

public final class HttpFetcher extends ConnectionBase {
    public HttpURLConnection connection;
    public NamedCallback request = null;
    public Provider2<Integer> timeoutPolicy = MiscUtils.defaultInstance;

    @Override
    public final void close() {
        HttpURLConnection httpURLConnection = this.connection;
        if (httpURLConnection != null) {
            httpURLConnection.disconnect();
        }
    }

    /**
     * A null callback throws NullPointerException. The method throws IOException for a non-HTTP
     * URL, a redirect with no location header, or a protocol that is not accepted.
     */
    public final HttpURLConnection openConnection(NamedCallback namedCallback) throws IOException {
        this.timeoutPolicy = new DefaultIndexSupplier();
        this.request = namedCallback;
        Integer.valueOf(265).intValue();
        ((Integer) this.timeoutPolicy.get()).intValue();
        NamedCallback namedCallback2 = this.request;
        Objects.requireNonNull(namedCallback2);
        String str = namedCallback2.name;
        Set set = SetSource.defaults;
        RequestTracker requestTracker = AdServices.core.requestTracker;
        // The settings value is cast and unboxed, so a missing entry throws NullPointerException.
        int intValue2 = (Integer) AdSdk.instance.settings.get(ConstantTable.TIMEOUT);
        URL url = new URL(str);
        int i = 0;
        // Redirects are followed by hand, at most 20 hops, and only to the accepted protocols.
        while (++i <= 20) {
            URLConnection openConnection = url.openConnection();
            openConnection.setConnectTimeout(intValue2);
            openConnection.setReadTimeout(intValue2);
            if (!(openConnection instanceof HttpURLConnection)) {
                throw new IOException(MessageBuilder.build("", ""));
            }
            HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
            DebugNetworkLogger debugNetworkLogger = new DebugNetworkLogger();
            debugNetworkLogger.logRequest(httpURLConnection, null);
            // This must be set before getResponseCode starts the request, so that 3xx responses
            // reach the check below.
            httpURLConnection.setInstanceFollowRedirects(false);
            int responseCode = httpURLConnection.getResponseCode();
            debugNetworkLogger.logResponse(httpURLConnection, responseCode);
            // Any code from 300 to 399 counts as a redirect; for example, 302 / 100 = 3.
            if (responseCode / 100 == 3) {
                String headerField = httpURLConnection.getHeaderField(MessageBuilder.build("", ""));
                if (headerField == null) {
                    throw new IOException(MessageBuilder.build("", ""));
                }
                // The header is resolved against the current URL, so a relative location keeps the
                // previous host.
                url = new URL(url, headerField);
                String protocol = url.getProtocol();
                if (protocol == null) {
                    throw new IOException(MessageBuilder.build("", ""));
                }
                if (!protocol.equals(MessageBuilder.build("", "")) && !protocol.equals(MessageBuilder.build("", ""))) {
                    throw new IOException(MessageBuilder.build("", "") + protocol);
                }
                Logger2.debugChunked(MessageBuilder.build("", "") + headerField);
                httpURLConnection.disconnect();
                continue;
            }
            this.connection = httpURLConnection;
            return httpURLConnection;
        }
        // Reached only when the twentieth connection also answered with a redirect.
        throw new IOException(MessageBuilder.build("", ""));
    }
}
