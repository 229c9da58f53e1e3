// Stands in for the Pangle SDK's image loader (com.bytedance.sdk.component.image), not in the project.
package com.bytedance.sdk.component.image.core;

import android.graphics.Bitmap;

import com.bytedance.sdk.component.image.BitmapTransformer;
import com.bytedance.sdk.component.image.CacheConfig;
import com.bytedance.sdk.component.image.CacheStrategy;
import com.bytedance.sdk.component.image.ImageLoadListener;
import com.bytedance.sdk.component.image.RequestInfo;
import com.bytedance.sdk.component.image.RequestListener;
import com.bytedance.sdk.component.image.fetch.TimingInfo;
import com.bytedance.sdk.component.load.step.PrepareStep;
import com.bytedance.sdk.component.load.step.Step;

import java.util.Map;

/**
 * One image load: what was asked for and what it has found so far. It runs its steps one after another
 * (prepare, wait for a twin load, memory, bytes, disk, network, decode, result or error).
 */
public class RequestTask implements RequestInfo, Runnable {

    private final RequestDispatcher dispatcher;
    private String url;
    private final String identifier;
    private final int width;
    private final int height;
    private final int maxWidth;
    private final int maxHeight;
    private final Object extra;
    private final CacheStrategy cacheStrategy;
    private final CacheConfig cacheConfig;
    private final ImageLoadListener listener;
    private final RequestListener requestListener;
    private final Map<String, String> requestHeaders;
    private String memoryCacheKey;
    private boolean loadedFromCache = true;
    private Object extraInfo;
    private RequestError error;
    private int dataLength;
    private BitmapTransformer transformer;
    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    private final TimingInfo timing = new TimingInfo();

    public RequestTask(RequestDispatcher dispatcher, String url, int width, int height, int maxWidth, int maxHeight,
                Object extra, CacheStrategy cacheStrategy, CacheConfig cacheConfig, ImageLoadListener listener,
                RequestListener requestListener, Map<String, String> requestHeaders) {
        this.dispatcher = dispatcher;
        this.url = url;
        this.identifier = url;
        this.width = width;
        this.height = height;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.extra = extra;
        this.cacheStrategy = cacheStrategy;
        this.cacheConfig = cacheConfig;
        this.listener = listener;
        this.requestListener = requestListener;
        this.requestHeaders = requestHeaders;
    }

    @Override
    public void run() {
        timing.setStartTime(System.currentTimeMillis());
        nextStep(new PrepareStep());
    }

    public void nextStep(Step step) {
        RequestListener observer = requestListener;
        if (observer != null) {
            observer.onStart(step.getName(), this);
        }
        step.run(this);
        if (observer != null) {
            observer.onEnd(step.getName(), this);
        }
    }

    public RequestDispatcher getDispatcher() {
        return dispatcher;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    @Override
    public String getPrimaryAttribute() {
        return width + "x" + height;
    }

    @Override
    public String getSecondaryAttribute() {
        return maxWidth + "x" + maxHeight;
    }

    @Override
    public String getTertiaryAttribute() {
        return String.valueOf(cacheStrategy);
    }

    @Override
    public CacheStrategy getCacheType() {
        return cacheStrategy;
    }

    public CacheStrategy getCacheStrategy() {
        return cacheStrategy;
    }

    public CacheConfig getCacheConfig() {
        return cacheConfig;
    }

    public ImageLoadListener getListener() {
        return listener;
    }

    public String getMemoryCacheKey() {
        return memoryCacheKey;
    }

    public void setMemoryCacheKey(String memoryCacheKey) {
        this.memoryCacheKey = memoryCacheKey;
    }

    /** Loads with the same memory key share one fetch. */
    public String getRequestKey() {
        return memoryCacheKey;
    }

    public String getDiskCacheKey() {
        return dispatcher.getKeyGenerator().generateShortKey(this);
    }

    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    public Object getRequestExtras() {
        return extra;
    }

    public boolean isLoadedFromCache() {
        return loadedFromCache;
    }

    public void setLoadedFromCache(boolean loadedFromCache) {
        this.loadedFromCache = loadedFromCache;
    }

    public Object getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Object extraInfo) {
        this.extraInfo = extraInfo;
    }

    public RequestError getError() {
        return error;
    }

    public void setError(RequestError error) {
        this.error = error;
    }

    public int getDataLength() {
        return dataLength;
    }

    public void setDataLength(int dataLength) {
        this.dataLength = dataLength;
    }

    /** What the decoded bitmap goes through before it is handed over; null for none. */
    public BitmapTransformer getTransformer() {
        return transformer;
    }

    public void setTransformer(BitmapTransformer transformer) {
        this.transformer = transformer;
    }

    public Bitmap.Config getBitmapConfig() {
        return bitmapConfig;
    }

    public void setBitmapConfig(Bitmap.Config bitmapConfig) {
        this.bitmapConfig = bitmapConfig;
    }

    /** When this load started and ended. */
    public TimingInfo getTiming() {
        return timing;
    }
}
