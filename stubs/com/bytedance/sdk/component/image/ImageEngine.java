// Stands in for the Pangle SDK's image loader (com.bytedance.sdk.component.image), not in the project.
package com.bytedance.sdk.component.image;

import com.bytedance.sdk.component.d.network.NetworkRequest;
import com.bytedance.sdk.component.image.core.RequestDispatcher;
import com.bytedance.sdk.component.image.core.RequestTask;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/** Loads images by url through its dispatcher's caches and fetcher. */
public class ImageEngine {

    private final RequestDispatcher dispatcher;

    public ImageEngine(RequestDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public ImageRequest load(String url) {
        return new ImageRequest(this, url);
    }

    RequestDispatcher getDispatcher() {
        return dispatcher;
    }

    RequestTask newTask(String url, int width, int height, int maxWidth, int maxHeight, Object extra,
                        CacheStrategy strategy, ImageLoadListener listener, RequestListener requestListener) {
        return new RequestTask(dispatcher, url, width, height, maxWidth, maxHeight, extra, strategy,
                new CacheConfig(true, true), listener, requestListener, null);
    }

    private String diskKey(String url) {
        return dispatcher.getKeyGenerator().generateShortKey(newTask(url, 0, 0, 0, 0, null, CacheStrategy.RAW,
                null, null));
    }

    /** The cached bytes of an image as a stream, or null when it is not on disk. The module names no folder. */
    public InputStream openStream(String url, String moduleName) {
        DiskCache disk = dispatcher.getDiskCache(new CacheConfig(false, true));
        if (url == null || disk == null) {
            return null;
        }
        byte[] data = (byte[]) disk.get(diskKey(url));
        return data == null ? null : new ByteArrayInputStream(data);
    }

    /** Fetches an image into the disk cache unless it is there already; false when it could not be had. */
    public boolean writeToCache(String url, String moduleName, String from) {
        DiskCache disk = dispatcher.getDiskCache(new CacheConfig(false, true));
        if (url == null || disk == null) {
            return false;
        }
        String key = diskKey(url);
        if (disk.get(key) != null) {
            return true;
        }
        RequestConfig response = dispatcher.getFetcher().fetch(new NetworkRequest(url, null, null));
        if (response == null || response.getCode() != 200 || !(response.getBody() instanceof byte[])) {
            return false;
        }
        return disk.put(key, (byte[]) response.getBody());
    }
}
