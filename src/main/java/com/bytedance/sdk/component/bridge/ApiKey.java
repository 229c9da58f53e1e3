/*
 * Turns a page's JSON call messages into calls on methods or callbacks registered by name. Each
 * call runs on the main thread through a Handler, and replies go back as JSON through the
 * subclass's sendMessage. init fills context and ruleCache from the builder before handing the
 * builder to onInit. release sets a volatile flag and empties the registry; after that,
 * invokeMethod, dispatch and sendResponse all return without acting.
 */
package com.bytedance.sdk.component.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The page side of a bridge: takes a page's call, runs the registered method on the main thread and
 * sends its result back to the page. Subclasses carry the messages (WebViewJsBridge over a WebView).
 */
public abstract class ApiKey {

    /** Keys of the messages the bridge reads and writes. */
    private static final String KEY_METHOD = "method";
    private static final String KEY_PARAMS = "params";
    private static final String KEY_CALLBACK = "callbackId";
    private static final String KEY_DATA = "data";
    private static final String KEY_CODE = "code";

    /**
     * Methods can still be registered after release, but dispatch ignores every call once released
     * is set.
     */
    public final Registry methodRegistry = new Registry();
    /**
     * Bound to the main looper, so every dispatch runs on the UI thread, whichever thread
     * delivered the message.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because release may set it on one thread while invokeMethod's caller and the main
     * thread, in dispatch, read it.
     */
    protected volatile boolean released;
    protected Context context;
    protected UrlRuleCache ruleCache;

    @NonNull
    public abstract Context getContext(SqliteOpenHelper builder);

    public abstract void onInit(SqliteOpenHelper builder);

    public abstract String getUrl();

    /** Sends a message (a JSON text) to the page. */
    public abstract void sendMessage(String message);

    /**
     * getContext runs and ruleCache is stored before onInit, so onInit can already read both
     * context and ruleCache.
     */
    public final void init(SqliteOpenHelper builder, @Nullable UrlRuleCache ruleCache) {
        this.context = getContext(builder);
        this.ruleCache = ruleCache;
        onInit(builder);
    }

    /**
     * Clearing the registry drops its references to registered methods. Calls already posted still
     * reach dispatch but stop at its released check.
     */
    public void release() {
        released = true;
        methodRegistry.clear();
    }

    /** Sends a method's result back to the call it answers. */
    public void sendResponse(String callbackId, @Nullable BridgeResponse response) {
        // With no callbackId there is nothing to answer, so no message is sent; after release
        // nothing is sent either.
        if (released || callbackId == null) {
            return;
        }
        JSONObject message = new JSONObject();
        try {
            message.put(KEY_CALLBACK, callbackId);
            // JSONObject.put with a null value removes the key, so a null response, or null data,
            // yields a message holding only the callbackId, e.g. {"callbackId":"7"}.
            if (response != null) {
                message.put(KEY_DATA, response.data);
            }
        } catch (JSONException e) {
            // On a JSON error the reply is logged and dropped, and the page gets no answer.
            BitReader.logError(LogUtil.formatError(e), e);
            return;
        }
        sendMessage(message.toString());
    }

    /** A page's call: a JSON text naming the method, its parameters and the id its answer goes back under. */
    public void invokeMethod(String message) {
        // Parsing happens on the calling thread, so bad JSON is logged and dropped there; only
        // parsed calls are posted to the main thread.
        if (released || message == null) {
            return;
        }
        final JSONObject call;
        try {
            call = new JSONObject(message);
        } catch (JSONException e) {
            BitReader.logError(LogUtil.formatMessage(message), e);
            return;
        }
        // Posting runs method calls one at a time on a single thread, in the order the messages
        // arrived.
        handler.post(new Runnable() {
            @Override
            public void run() {
                dispatch(call);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void dispatch(JSONObject call) {
        // Checked again because release may run between posting the call and running it.
        if (released) {
            return;
        }
        String name = call.optString(KEY_METHOD);
        // The null fallback keeps a missing callbackId null, so sendResponse later skips the reply
        // instead of answering under an empty id.
        String callbackId = call.optString(KEY_CALLBACK, null);
        JSONObject params = call.optJSONObject(KEY_PARAMS);
        // Methods always receive a JSONObject, which is empty when the call has no params object.
        if (params == null) {
            params = new JSONObject();
        }
        // A callback registered under the name takes precedence over a method of the same name,
        // and it gets no reply even when a callbackId was sent.
        JsHandler.Callback callback = methodRegistry.callbacks.get(name);
        if (callback != null) {
            callback.onCall(params);
            return;
        }
        // The registry stores wildcard types, so this cast is what lets the JSONObject built above
        // be passed as the method's parameter.
        AppConfig<Object, Object> method = (AppConfig<Object, Object>) methodRegistry.methods.get(name);
        // An unknown name is answered with code -2, e.g. calling foo with nothing registered sends
        // data {"code":-2}; the name only goes into the log.
        if (method == null) {
            sendError(callbackId, new ErrorCodeException(-2, name));
            return;
        }
        try {
            // A result is sent back as its toString text, or as null data when the method returns
            // null. Any exception the method throws becomes an error reply.
            Object result = method.invoke(params);
            sendResponse(callbackId, BridgeResponse.newBuilder()
                    .callbackId(callbackId)
                    .data(result == null ? null : result.toString())
                    .build());
        } catch (Exception e) {
            sendError(callbackId, e);
        }
    }

    /**
     * Logs the failure, then replies with {"code":n}: n is the exception's own code for an
     * ErrorCodeException and -1 for anything else. A null callbackId still gets logged but
     * receives no reply.
     */
    private void sendError(String callbackId, Exception error) {
        BitReader.logError(LogUtil.formatError(error), error);
        JSONObject data = new JSONObject();
        try {
            data.put(KEY_CODE, error instanceof ErrorCodeException ? ((ErrorCodeException) error).code : -1);
        } catch (JSONException ignored) {
        }
        sendResponse(callbackId, BridgeResponse.create(data.toString(), 1));
    }

    /** The methods and callbacks registered on a bridge, by name. */
    public static final class Registry {

        /**
         * Concurrent maps let methods be added from any thread while the main thread looks them
         * up. Adding under an existing name replaces the earlier entry, and a null name or value
         * makes put throw NullPointerException.
         */
        final Map<String, AppConfig<?, ?>> methods = new ConcurrentHashMap<>();
        final Map<String, JsHandler.Callback> callbacks = new ConcurrentHashMap<>();

        public void addMethod(String name, AppConfig<?, ?> method) {
            methods.put(name, method);
        }

        public void addCallback(String name, JsHandler.Callback callback) {
            callbacks.put(name, callback);
        }

        void clear() {
            methods.clear();
            callbacks.clear();
        }
    }
}
