/*
 * Turns a network response body into a String and hands it to a Completer. parseNetworkResponse
 * takes the charset from a parameter of one response header, falling back to a default, decodes
 * the bytes, and pairs the text with cache metadata from HttpDateUtils. deliverResponse logs the
 * text and then completes the delegate.
 */
package app.util;

import app.core2.CacheResponse;
import app.core2.Completer;
import app.core2.DebugNetworkLogger;
import app.core2.HttpDateUtils;
import app.core2.BaseRequest;
import app.core2.NetworkResponse;
import app.core2.ParsedResponse;
import app.core2.FailureListener;
import app.core2.RequestException;
import strings.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public final class StringRequest extends BaseRequest {

    public final byte[] body;
    public final Map headers;
    public final DebugNetworkLogger listener;
    public final Object lock = new Object();
    public final Completer delegate;

    /**
     * i, s and errorListener go to BaseRequest. map may be null, because getHeaders substitutes an
     * empty map.
     */
    public StringRequest(int i, String s, Completer controller, FailureListener errorListener, byte[] abyte0, Map map, DebugNetworkLogger debugnetworklogger) {
        super(i, s, errorListener);
        body = abyte0;
        headers = map;
        listener = debugnetworklogger;
        delegate = controller;
    }

    @Override
    public final ParsedResponse parseNetworkResponse(NetworkResponse networkResponse) {
        String s;
        try {
            byte[] abyte0 = networkResponse.data;
            Map map = networkResponse.headers;
            // Default charset, kept when the header is missing or has no matching parameter.
            String charset = StringDecoder.decode("", "");
            if (map != null) {
                String s1 = (String) map.get(StringDecoder.decode("", ""));
                if (s1 != null) {
                    // Segment 0 is skipped. Later segments are trimmed and count only if they
                    // split into exactly two parts with the expected name, and the first such
                    // match wins.
                    String[] as = s1.split(StringDecoder.decode("", ""), 0);
                    for (int i = 1; i < as.length; i++) {
                        String[] as1 = as[i].trim().split(StringDecoder.decode("", ""), 0);
                        if (as1.length == 2 && as1[0].equals(StringDecoder.decode("", ""))) {
                            charset = as1[1];
                            break;
                        }
                    }
                }
            }
            s = new String(abyte0, charset);
        } catch (UnsupportedEncodingException unsupportedencodingexception) {
            // An unknown charset name falls back to the platform default charset.
            s = new String(networkResponse.data);
        }
        CacheResponse cacheResponse = HttpDateUtils.parseCacheEntry(networkResponse);
        return new ParsedResponse(s, cacheResponse);
    }

    @Override
    public final void deliverResponse(Object obj) {
        String s = (String) obj;
        // Logged before completion, so listener must be non-null.
        listener.logMessage(s);
        Completer completer;
        synchronized (lock) {
            completer = delegate;
        }
        completer.complete(s);
    }

    @Override
    public final Map getHeaders() throws RequestException {
        if (headers == null) {
            return Collections.emptyMap();
        } else {
            return headers;
        }
    }

    @Override
    public final byte[] getBody() throws RequestException {
        // Returns the array itself, or null when the request has no body.
        if (body == null) {
            return null;
        } else {
            return body;
        }
    }
}
