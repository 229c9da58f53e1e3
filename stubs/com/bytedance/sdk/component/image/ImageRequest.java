// Stands in for the Pangle SDK's image loader (com.bytedance.sdk.component.image), not in the project.
package com.bytedance.sdk.component.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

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
    private String cacheKey;
    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    private BitmapTransformer transformer;
    private int errorRes;
    private int placeholderRes;
    private ImageView.ScaleType scaleType;
    private String extraUrl;
    private boolean useExtraUrl;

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

    /** The key the bitmap is kept under in memory, instead of one made from the url and size. */
    public ImageRequest cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }

    public ImageRequest bitmapConfig(Bitmap.Config bitmapConfig) {
        this.bitmapConfig = bitmapConfig;
        return this;
    }

    /** Applied to the decoded bitmap before the listener gets it. */
    public ImageRequest transformer(BitmapTransformer transformer) {
        this.transformer = transformer;
        return this;
    }

    /** The drawable shown in a view when the load fails; a listener gets the error instead. */
    public ImageRequest error(int errorRes) {
        this.errorRes = errorRes;
        return this;
    }

    /** The drawable shown in a view while loading. */
    public ImageRequest placeholder(int placeholderRes) {
        this.placeholderRes = placeholderRes;
        return this;
    }

    /** How a view fits the bitmap. */
    public ImageRequest scaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /** A second address of the image, loaded instead of the first when useExtraUrl is set. */
    public ImageRequest extraUrl(String extraUrl) {
        this.extraUrl = extraUrl;
        return this;
    }

    public ImageRequest useExtraUrl(boolean useExtraUrl) {
        this.useExtraUrl = useExtraUrl;
        return this;
    }

    public RequestTask into(ImageLoadListener listener) {
        RequestDispatcher dispatcher = engine.getDispatcher();
        String source = useExtraUrl && extraUrl != null && !extraUrl.isEmpty() ? extraUrl : url;
        RequestTask task = engine.newTask(source, width, height, maxWidth, maxHeight, extra, cacheStrategy,
                listener, requestListener);
        task.setMemoryCacheKey(cacheKey);
        task.setBitmapConfig(bitmapConfig);
        task.setTransformer(transformer);
        dispatcher.getExecutor().submit(task);
        return task;
    }
}
