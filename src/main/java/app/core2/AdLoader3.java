/*
 * Holds collaborators taken from a LoaderArgs bundle, and defers signal requests, event sends and
 * subscriptions until initFuture completes. Each entry point reads initFuture under the instance
 * lock. While it is null the call does nothing, except requestSignals, which returns a future
 * already completed with null. Otherwise the work is chained onto initFuture and runs on the
 * supplied executor.
 */
package app.core2;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import ads.webview.RequestPair;
import app.stringtable.MessageBuilder;

public final class AdLoader3 {
    public final Context appContext;
    public final Executor executor;
    public final DeepLinkHandler networkClient;
    public final AdConfig scheduler;
    /**
     * Not set by the constructor; until it is assigned, every request below is dropped.
     */
    public PendingRequest initFuture;
    public final RequestPair eventSink;
    public final DelegatingAdListener signalStore;
    public final MessageQueue queue;
    public final EventQueue clock;
    public final FrameSender cacheManager;
    public final Logger3 config;
    public final ResultHandler2 pool;

    public AdLoader3(LoaderArgs args) {
        appContext = args.appContext;
        executor = args.executor;
        networkClient = args.networkClient;
        scheduler = args.scheduler;
        eventSink = args.eventSink;
        signalStore = new DelegatingAdListener();
        queue = new MessageQueue();
        clock = args.clock;
        cacheManager = args.cacheManager;
        config = args.config;
        pool = args.pool;
    }

    public final synchronized ListenableFuture requestSignals(String mediaType, JSONObject env) {
        PendingRequest fut = initFuture;
        if (fut == null) {
            return Futures.immediateFuture(null);
        }
        // JsonMessageTask runs with the initialized value once fut succeeds. If fut fails, the
        // returned future fails as well and the task does not run.
        return Futures.transformAsync(fut, new JsonMessageTask(this, mediaType, env), executor);
    }


    public final synchronized void sendEvents(Map part) {
        PendingRequest fut = initFuture;
        if (fut == null) {
            return;
        }
        MessageBuilder.resolve("",
                "");
        Futures.addCallback(fut, new SparseActionMap(part), executor);
    }

    public final synchronized void subscribe(String type, MessageHandler plugin) {
        PendingRequest fut = initFuture;
        if (fut == null) {
            return;
        }
        Futures.addCallback(fut, new PropertyLookup(type, plugin), executor);
    }

    /**
     * Wraps fn in a WeakListener tied to object, then subscribes it like any other handler.
     */
    public final void subscribeWeak(WeakReference object, String msg, MessageHandler fn) {
        subscribe(msg, new WeakListener(this, object, msg, fn));
    }

    public final synchronized void addListener(String type, MessageHandler plugin) {
        PendingRequest fut = initFuture;
        if (fut == null) {
            return;
        }
        Futures.addCallback(fut, new HandlerRemoval(type, plugin), executor);
    }
}
