/*
 * Network request that hands the raw response to a Completer and logs along the way. The
 * constructor creates a DebugNetworkLogger and logs the URL. parseNetworkResponse pairs the raw
 * response with the CacheResponse that HttpDateUtils.parseCacheEntry builds. deliverResponse logs
 * the headers, a marker for non-2xx statuses and the body before it completes the listener.
 */
package app.util;

import app.core2.BaseRequest;
import app.core2.CacheResponse;
import app.core2.Completer;
import app.core2.DebugNetworkLogger;
import app.core2.HttpDateUtils;
import app.core2.ParsedResponse;
import app.core2.NetworkResponse;
import app.core2.ResponseBodyEntry;
import app.core2.ResponseHeadersEntry;
import app.core2.ResponseMessageEntry;
import app.net.ErrorListenerAdapter;
import app.text.DaoBuilder;

import java.util.Map;

public final class CachedRequest extends BaseRequest
{

    public CachedRequest(String s, Completer completer)
    {
        // Method 0 goes to the base request, and errors are routed through ErrorListenerAdapter to
        // the same Completer that receives successes.
        super(0, s, new ErrorListenerAdapter(completer));
        listener = completer;
        cacheStore = new DebugNetworkLogger();
        DaoBuilder.LogSql("", "");
        cacheStore.logRequestBody(s, null, null);
    }

    @Override
    public final ParsedResponse parseNetworkResponse(NetworkResponse rawresponse)
    {
        CacheResponse cacheresponse = HttpDateUtils.parseCacheEntry(rawresponse);
        return new ParsedResponse(rawresponse, cacheresponse);
    }

    @Override
    public final void deliverResponse(Object obj)
    {
        NetworkResponse rawresponse = (NetworkResponse)obj;
        DebugNetworkLogger debugnetworklogger = cacheStore;
        Map map = rawresponse.headers;
        int i = rawresponse.statusCode;
        if(DebugNetworkLogger.isLoggingEnabled())
        {
            ResponseHeadersEntry responserecord = new ResponseHeadersEntry(i, map);
            debugnetworklogger.writeLogEntry(DaoBuilder.LogSql("", ""), responserecord);
            // Any status outside 200–299, for example 404 or 301, also gets a message entry after
            // the headers entry.
            if(i < 200 || i >= 300)
            {
                ResponseMessageEntry errorrecord = new ResponseMessageEntry(null, 1);
                debugnetworklogger.writeLogEntry(DaoBuilder.LogSql("", ""), errorrecord);
            }
        }
        debugnetworklogger = cacheStore;
        byte abyte0[] = rawresponse.data;
        // The body entry is skipped when the response has no data, so a null array never reaches
        // ResponseBodyEntry.
        if(DebugNetworkLogger.isLoggingEnabled() && abyte0 != null)
        {
            ResponseBodyEntry bodyrecord = new ResponseBodyEntry(abyte0, 1);
            debugnetworklogger.writeLogEntry(DaoBuilder.LogSql("", ""), bodyrecord);
        }
        // The listener is completed whether or not logging is enabled.
        listener.complete(rawresponse);

    }

    public final Completer listener;
    public final DebugNetworkLogger cacheStore;
}
