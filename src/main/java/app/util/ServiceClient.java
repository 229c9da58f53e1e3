/*
 * Sends HTTP requests through one process-wide request queue. The first constructor call creates
 * the queue under a lock, using either CacheInterceptor.create or a disk-backed CacheManager
 * depending on a config flag, and later instances reuse it. enqueueRequest wraps each call in a
 * StringRequest whose result and errors go to a fresh EmptyResponse, which is returned as the
 * future.
 */
package app.util;

import android.content.Context;

import app.core2.BaseInterceptor;
import app.core2.CacheFileHolder;
import app.core2.CacheManager;
import app.core2.ConstantTable;
import app.core2.ConfigKeys;
import app.core2.DebugNetworkLogger;
import app.core2.DiskLruCache;
import app.core2.ListenableFuture;
import app.core2.Logger2;
import app.core2.RequestException;
import app.remote2.AdSdk;
import app.text.DaoBuilder;

import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class ServiceClient
{

    public ServiceClient(Context context)
    {
        // The application context is preferred so that the static queue does not keep a
        // short-lived context such as an Activity alive.
        if(context.getApplicationContext() != null)
            context = context.getApplicationContext();
        // The lock and null check ensure the queue is created only once, even when several threads
        // construct clients at the same time.
        synchronized(lock)
        {
            if(requestQueue == null)
            {
                ConfigKeys.init(context);
                CacheManager requestqueue;
                if(((Boolean)AdSdk.appServices.contextHolder.get(ConstantTable.useDynamite)).booleanValue())
                    requestqueue = CacheInterceptor.create(context);
                else
                {
                    BaseInterceptor responsedelivery = new BaseInterceptor();
                    Context context1 = context.getApplicationContext();
                    CacheFileHolder cachefileholder = new CacheFileHolder(context1);
                    DiskLruCache editor = new DiskLruCache(cachefileholder);
                    requestqueue = new CacheManager(editor, responsedelivery);
                    // Only this branch calls start() here. The queue from CacheInterceptor.create
                    // is stored as returned.
                    requestqueue.start();

                }
                requestQueue = requestqueue;
            }
        }
    }

    /**
     * i, s, map and abyte0 are handed unchanged to StringRequest, and s also labels the error
     * callback.
     */
    public final ListenableFuture enqueueRequest(int i, String s, Map map, byte abyte0[])
    {
        EmptyResponse response = new EmptyResponse();
        ErrorCallback errorListener = new ErrorCallback(s, response);
        DebugNetworkLogger debugnetworklogger = new DebugNetworkLogger();
        StringRequest request = new StringRequest(i, s, response, errorListener, abyte0, map, debugnetworklogger);
        // Logging is best effort. A RequestException from getHeaders is logged as a warning, and
        // the request is still queued.
        if(DebugNetworkLogger.isLoggingEnabled())
            try
            {
                DaoBuilder.LogSql("", "");
                debugnetworklogger.logRequestBody(s, request.getHeaders(), abyte0);
            }
            catch(RequestException requestexception)
            {
                Logger2.warnChunked(requestexception.getMessage());
            }

        requestQueue.add(request);
        return response;
    }
    /**
     * Shared by every instance and null until the first constructor finishes creating it.
     */
    public static CacheManager requestQueue = null;
    public static final Object lock = new Object();

}
