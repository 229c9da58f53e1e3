/*
 * Coalesces requests that share a cache key: the first one for a key proceeds, later ones wait in
 * a list, and each finish sends the next waiter into the blocking queue. Both methods synchronize
 * on the tracker, and a request's queue field is set under that request's own lock.
 */
package app.core2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;

import text.StringCipher;

public final class PendingRequestTracker {
    public final HashMap pending = new HashMap();
    public final NetworkWorker networkDispatcher;
    public final CacheWorker cacheDispatcher;
    public final BlockingQueue queue;

    /**
     * Example: with A in flight and B and C waiting, finishing A queues B and keeps [C]; finishing
     * B queues C and keeps []; finishing C removes the key, so the next addPending starts fresh.
     */
    public final synchronized void finishRequest(BaseRequest request) {
        String cacheKey = request.cacheKey();
        List list = (List) this.pending.remove(cacheKey);
        if (list != null && !list.isEmpty()) {
            if (DebugLog.debuggable) {
                Object[] os = {list.size(), cacheKey};
                DebugLog.logVerbose(StringCipher.decode("",
                        ""), os);
            }
            BaseRequest request2 = (BaseRequest) list.remove(0);
            // The remaining list is put back even when empty, so the released request still counts
            // as in flight for its key.
            this.pending.put(cacheKey, list);
            synchronized (request2.lock) {
                request2.queue = this;
            }
            try {
                this.queue.put(request2);
            } catch (InterruptedException e) {
                Object[] os = {e.toString()};
                DebugLog.logError(StringCipher.decode("", ""), os);
                Thread.currentThread().interrupt();
                CacheWorker cacheDispatcher = this.cacheDispatcher;
                cacheDispatcher.quit = true;
                cacheDispatcher.interrupt();
            }
        }
    }

    /**
     * Returns true when the request was parked behind an in-flight request with the same key, and
     * false when it becomes the in-flight one. A null map value marks a key in flight with no
     * waiters, so containsKey rather than get decides.
     */
    public final synchronized boolean addPending(BaseRequest request) {
        String cacheKey = request.cacheKey();
        if (this.pending.containsKey(cacheKey)) {
            List list = (List) this.pending.get(cacheKey);
            if (list == null) {
                list = new ArrayList();
            }
            request.addMarker(StringCipher.decode("", ""));
            list.add(request);
            this.pending.put(cacheKey, list);
            if (DebugLog.debuggable) {
                Object[] os = {cacheKey};
                DebugLog.logDebug(StringCipher.decode("",
                        ""), os);
            }
            return true;
        }
        this.pending.put(cacheKey, null);
        synchronized (request.lock) {
            request.queue = this;
        }
        if (DebugLog.debuggable) {
            Object[] os = {cacheKey};
            DebugLog.logDebug(StringCipher.decode("", ""), os);
        }
        return false;
    }

    public PendingRequestTracker(CacheWorker cacheDispatcher, BlockingQueue blockingQueue, NetworkWorker networkDispatcher) {
        this.networkDispatcher = networkDispatcher;
        this.cacheDispatcher = cacheDispatcher;
        this.queue = blockingQueue;
    }
}
