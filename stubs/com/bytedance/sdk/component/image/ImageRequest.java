// Stands in for the Pangle SDK's image loader (com.bytedance.sdk.component.image), not in the project.
package com.bytedance.sdk.component.image;

import com.bytedance.sdk.component.image.core.RequestDispatcher;
import com.bytedance.sdk.component.image.core.RequestTask;

/** Builds one load; into() starts it on the engine's executor. */
public class ImageRequest {

    private final ImageEngine engine;
    private final String url;
    private int width;
    private int height;
    private int maxWidth;
    private int maxHeight;
    private Object extra;
    private CacheStrategy cacheStrategy = CacheStrategy.AUTO;
    private RequestListener requestListener;

    ImageRequest(ImageEngine engine, String url) {
        this.engine = engine;
        this.url = url;
    }

    public ImageRequest width(int width) {
        this.width = width;
        return this;
    }

    public ImageRequest height(int height) {
        this.height = height;
        return this;
    }

    public ImageRequest maxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public ImageRequest maxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public ImageRequest extra(Object extra) {
        this.extra = extra;
        return this;
    }

    public ImageRequest cacheStrategy(CacheStrategy cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
        return this;
    }

    public ImageRequest listener(RequestListener requestListener) {
        this.requestListener = requestListener;
        return this;
    }

    public RequestTask into(ImageLoadListener listener) {
        RequestDispatcher dispatcher = engine.getDispatcher();
        RequestTask task = engine.newTask(url, width, height, maxWidth, maxHeight, extra, cacheStrategy,
                listener, requestListener);
        dispatcher.getExecutor().submit(task);
        return task;
    }
}
