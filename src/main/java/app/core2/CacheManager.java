package app.core2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * The ad SDK's request queue: a worker thread answers each request from the disk cache while its entry is fresh,
 * else from the network, keeps what the response allows to be cached, and hands the parsed result (or the failure)
 * to the request on the main thread.
 */
public class CacheManager {
    public final DiskLruCache cache;
    public final BaseInterceptor network;
    public final LinkedBlockingQueue<BaseRequest> pending = new LinkedBlockingQueue<>();
    public final Handler delivery = new Handler(Looper.getMainLooper());
    public Thread worker;

    public CacheManager(DiskLruCache cache, BaseInterceptor network) {
        this.cache = cache;
        this.network = network;
    }

    public final synchronized void start() {
        if (this.worker == null) {
            this.worker = new Thread(this::drain);
            this.worker.start();
        }
    }

    public final BaseRequest add(BaseRequest request) {
        this.pending.add(request);
        return request;
    }

    private void drain() {
        this.cache.initialize();
        while (true) {
            BaseRequest request;
            try {
                request = this.pending.take();
            } catch (InterruptedException e) {
                return;
            }
            serve(request);
        }
    }

    private void serve(BaseRequest request) {
        try {
            CacheResponse entry = request.method == 0 ? this.cache.get(request.url) : null;
            NetworkResponse response;
            if (entry != null && entry.ttl >= System.currentTimeMillis()) {
                response = new NetworkResponse(200, entry.data, entry.responseHeaders, entry.allResponseHeaders);
            } else {
                response = this.network.intercept(request);
            }
            ParsedResponse parsed = request.parseNetworkResponse(response);
            if (parsed.cacheEntry != null && request.method == 0) {
                this.cache.put(request.url, parsed.cacheEntry);
            }
            this.delivery.post(() -> request.deliverResponse(parsed.result));
        } catch (RequestException e) {
            ErrorDetails error = new ErrorDetails();
            error.initCause(e);
            this.delivery.post(() -> request.errorListener.onFailure(error));
        }
    }
}
