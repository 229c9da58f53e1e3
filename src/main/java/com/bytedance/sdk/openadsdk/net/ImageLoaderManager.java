/*
 * Holds one process-wide image-loading setup. A lazily created singleton owns a NetworkClient with
 * 10-second connect, read and write timeouts and a dispatcher cap of 32 concurrent requests, plus
 * a lazily created TimedImageLoader. The two load methods do not use that client directly.
 * Instead, they hand a URL or model to ImageLoader with automatic caching and bind the result to
 * an ImageView through ImageViewCallback, passing the ad along.
 */
package com.bytedance.sdk.openadsdk.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.sdk.component.net.request.Dispatcher;
import com.bytedance.sdk.component.image.CacheStrategy;
import com.bytedance.sdk.component.network.NetworkClient;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.model.AdExtraField;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.image.ImageLoader;
import com.bytedance.sdk.openadsdk.image.ImageViewCallback;
import com.bytedance.sdk.openadsdk.net.image.TimedImageLoader;

import java.util.concurrent.TimeUnit;

public class ImageLoaderManager {


    @SuppressLint("StaticFieldLeak")
    private static volatile ImageLoaderManager instance;
    private final NetworkClient imageLoader;
    private Context context;
    private TimedImageLoader loader;

    private ImageLoaderManager(Context context) {
        // A null context falls back to the SDK context. Otherwise the application context is kept,
        // so the singleton does not hold on to an Activity.
        this.context = context == null ? AdSdkManager2.getContext() : context.getApplicationContext();
        imageLoader = new NetworkClient.Builder()
                .setConnectTimeout(10000L, TimeUnit.MILLISECONDS)
                .setReadTimeout(10000L, TimeUnit.MILLISECONDS)
                .setWriteTimeout(10000L, TimeUnit.MILLISECONDS)
                .setTracing(true)
                .build();
        Dispatcher dispatcher = imageLoader.getClient().getDispatcher();
        // If the client has no dispatcher, no request limit is set here.
        if (dispatcher != null) {
            dispatcher.setMaxRequests(32);
        }
    }

    // 双重检查锁定
    public static ImageLoaderManager getInstance() {
        // The volatile field and the second null check inside the lock ensure only one instance is
        // built, even when threads race on first access.
        if (instance == null) {
            synchronized (ImageLoaderManager.class) {
                if (instance == null) {
                    // Always built with the SDK context, never with a caller's context.
                    instance = new ImageLoaderManager(AdSdkManager2.getContext());
                }
            }
        }
        return instance;
    }

    private void initLoader() {
        // Created on the first getLoader call and reused afterwards.
        if (loader == null) {
            loader = new TimedImageLoader();
        }
    }

    public TimedImageLoader getLoader() {
        initLoader();
        return loader;
    }

    /**
     * 按地址加载图片
     */
    public void loadImageByUrl(String imageUrl, ImageView imageView, final AdModel ad) {
        // No argument checks are made here; the URL and view go straight to ImageLoader.
        ImageLoader.request(imageUrl)
                .cacheStrategy(CacheStrategy.AUTO)
                .into(ImageViewCallback.bind(ad, imageUrl, imageView));
    }

    /**
     * 按图片模型加载图片
     */
    public void loadImageByModel(AdExtraField model, ImageView imageView, final AdModel ad) {

        // Returns without loading when the model, its URL or the view is missing. The URL is also
        // passed to the callback below.
        if (model == null || TextUtils.isEmpty(model.getUrl()) || imageView == null) return;

        ImageLoader.requestModel(model)
                .cacheStrategy(CacheStrategy.AUTO)
                .into(ImageViewCallback.bind(ad, model.getUrl(), imageView));
    }

    public NetworkClient getImageLoader() {
        return imageLoader;
    }
}
