/*
 * Turns JSON ad descriptions into futures of loaded images, text pairs, colors and templates. An
 * image entry goes to a cached network request, is decoded on the bitmap decoder's executor, is
 * mapped on this loader's executor, and then gets either retry or failure logging. Templates start
 * from an already completed future so that AdLoadTask runs on the initializer's executor, and
 * ConfigUploader then runs on the shared background executor. The constructor only stores its
 * collaborators, except resultListener, which comes from the adConfig field of the fallback
 * argument.
 */
package app.core2;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.webview.RequestPair;
import app.remote2.AdSize;
import app.remote2.PairService;
import app.stringtable.MessageBuilder;
import app.util.CachedRequest;
import app.util.ServiceClient;

public final class ConfigAssetLoader {
    public final Context context;
    public final BitmapDecoder2 factory;
    public final DeepLinkHandler fetcher;
    public final AdConfig loader;
    public final RequestPair sdk;
    public final FileLogger cache;
    public final Executor executor;
    public final AdRequestInfo resultListener;
    public final AdInitializer initializer;
    public final RendererFactory rendererFactory;
    public final ScheduledExecutorService scheduledExecutor;
    public final Logger3 logger;
    public final ResultHandler2 resultHandler;
    public final FrameSender frameSender;
    public final EventQueue eventQueue;
    public final ErrorReporter errorReporter;

    public ConfigAssetLoader(Context context, BitmapDecoder2 bitmapDecoder, DeepLinkHandler cacheStore, AdConfig experimentIdExtractor, RequestPair adUrlExtractor, FileLogger fileSystem, Executor executor, AdRequestConfig fallback, AdInitializer videoWebViewFactoryCreator, RendererFactory renderer, ScheduledExecutorService scheduledExecutorService, Logger3 logger, ResultHandler2 eventBridge, FrameSender playerFactory, EventQueue isoFileParser, ErrorReporter labels) {
        this.context = context;
        this.factory = bitmapDecoder;
        this.fetcher = cacheStore;
        this.loader = experimentIdExtractor;
        this.sdk = adUrlExtractor;
        this.cache = fileSystem;
        this.executor = executor;
        this.resultListener = fallback.adConfig;
        this.initializer = videoWebViewFactoryCreator;
        this.rendererFactory = renderer;
        this.scheduledExecutor = scheduledExecutorService;
        this.logger = logger;
        this.resultHandler = eventBridge;
        this.frameSender = playerFactory;
        this.eventQueue = isoFileParser;
        this.errorReporter = labels;
    }

    /**
     * The nested object under prefix may be absent; loadImageOrFallback then yields a future of
     * null. The uriOnly flag decides whether anything is downloaded.
     */
    public final ListenableFuture loadImage(JSONObject json, String prefix) {
        JSONObject imageConfig = json.optJSONObject(prefix);
        return this.loadImageOrFallback(imageConfig, this.resultListener.uriOnly);
    }

    /**
     * Returns a future of null when fields is null or has no URL. When makeRetryable is true,
     * nothing is fetched and the result is a LoadedBitmap with a null first argument and the
     * parsed URI. Otherwise the image is requested, decoded and mapped. Defaults: scale 1.0,
     * downsampling on, width and height -1.
     */
    public final ListenableFuture loadImageOrFallback(JSONObject fields, boolean makeRetryable) {
        if (fields == null) {
            return Futures.immediateFuture(null);
        }
        String urlStr = fields.optString(MessageBuilder.build("", ""));
        if (TextUtils.isEmpty(urlStr)) {
            return Futures.immediateFuture(null);
        }
        double scale = fields.optDouble(MessageBuilder.build("", ""), 1.0);
        boolean isDownsampled = fields.optBoolean(MessageBuilder.build("", ""), true);
        int width = fields.optInt(MessageBuilder.build("", ""), -1);
        int height = fields.optInt(MessageBuilder.build("", ""), -1);
        if (makeRetryable) {
            return Futures.immediateFuture(new LoadedBitmap(null, Uri.parse(urlStr), scale, width, height));
        }
        BitmapDecoder2 factory = this.factory;
        // Fails fast with a NullPointerException before any request is queued if the decoder has
        // no loader.
        Objects.requireNonNull(factory.loader);
        Completer decodeListener = new Completer();
        // The Completer is the request's listener, and the decode step below chains on it.
        ServiceClient.requestQueue.add(new CachedRequest(urlStr, decodeListener));
        ListenableFuture b = Futures.transform(decodeListener, new BitmapDecoder(factory, scale, isDownsampled), factory.executor);
        BitmapLoadMapper imageLoadable = new BitmapLoadMapper(urlStr, scale, width, height);
        ListenableFuture c = Futures.transform(b, imageLoadable, this.executor);
        // The retry flag defaults to false through optBoolean, so entries without it get only
        // failure logging.
        return ConfigAssetLoader.maybeRetry(fields.optBoolean(MessageBuilder.build("", "")), c);
    }

    /**
     * With retry enabled, RetryFunction gets the original future and the count 1. Otherwise,
     * failures of type Exception are routed to LoggingFailureMapper. Both run on the shared
     * background executor.
     */
    public static ListenableFuture maybeRetry(boolean enableRetry, ListenableFuture imageFuture) {
        if (enableRetry) {
            return Futures.transformAsync(imageFuture, new RetryFunction(imageFuture, 1), BackgroundExecutors.shared);
        } else {
            return Futures.catchingFallback(
                    imageFuture,
                    Exception.class,
                    new LoggingFailureMapper(),
                    BackgroundExecutors.shared);
        }
    }

    /**
     * A null or empty array gives a completed empty list. When loadAll is false, only the first
     * entry is loaded; for example, three entries yield one future. Entries that are not objects
     * become null and resolve to null.
     */
    public final ListenableFuture loadImages(JSONArray urls, boolean makeRetryable, boolean loadAll) {
        if (urls != null && urls.length() > 0) {
            ArrayList imagesList = new ArrayList<>();
            int numberOfAssets = 1;
            if (loadAll) {
                numberOfAssets = urls.length();
            }
            for (int i = 0; i < numberOfAssets; i++) {
                imagesList.add(this.loadImageOrFallback(urls.optJSONObject(i), makeRetryable));
            }
            // successfulAsList combines every per-image future, and ListMapper then shapes the
            // combined list on this loader's executor.
            ListenableFuture allImagesFuture = Futures.successfulAsList(imagesList);
            return Futures.transform(allImagesFuture, ListMapper.INSTANCE, this.executor);
        } else {
            return Futures.immediateFuture(Collections.emptyList());
        }
    }

    /**
     * Returns null unless both strings are non-empty; optString gives an empty string for a
     * missing key, so a missing key also yields null.
     */
    public static final PairService parseTextPair(JSONObject data) {
        if (data == null) {
            return null;
        }
        String text = data.optString(MessageBuilder.build("", ""));
        String url = data.optString(MessageBuilder.build("", ""));
        return !TextUtils.isEmpty(text) && !TextUtils.isEmpty(url)
                ? new PairService(text, url)
                : null;
    }

    /**
     * A missing object or any missing component throws JSONException, and the method returns null.
     * For example, components 255, 0, 0 give opaque red, 0xFFFF0000.
     */
    public static Integer parseColor(JSONObject parent, String tag) {
        try {
            JSONObject entry = parent.getJSONObject(tag);
            int red = entry.getInt(MessageBuilder.build("", ""));
            int green = entry.getInt(MessageBuilder.build("", ""));
            int blue = entry.getInt(MessageBuilder.build("", ""));
            return Color.rgb(red, green, blue);
        } catch (JSONException e) {
            return null;
        }
    }

    public final ListenableFuture loadTemplate(
            JSONObject innerAd,
            RemoteConfig2 templateType,
            ResponseParser3 templateId)
    {
        String razOverride = innerAd.optString(MessageBuilder.build("", ""));
        String rmcOverride = innerAd.optString(MessageBuilder.build("", ""));
        // A missing width or height defaults to 0, so makeSize falls back to a fluid size when
        // both are absent.
        int width = innerAd.optInt(MessageBuilder.build("", ""), 0);
        int height = innerAd.optInt(MessageBuilder.build("", ""), 0);
        AdSize fallbackRenderSize = this.makeSize(width, height);

        AdInitializer easterEgg = this.initializer;
        // Throws before any future is built if no initializer was supplied.
        Objects.requireNonNull(easterEgg);
        ListenableFuture creator = Futures.immediateFuture(null);
        ListenableFuture initialize = Futures.transformAsync(creator, new AdLoadTask(easterEgg, fallbackRenderSize, templateType, templateId, razOverride, rmcOverride), easterEgg.executor);
        return Futures.transformAsync(initialize, new ConfigUploader(initialize, 1), BackgroundExecutors.shared);
    }

    /**
     * A fluid size is used only when both dimensions are 0. Width 320 with height 0 still gives a
     * fixed AdSize, built with the context.
     */
    public final AdSize makeSize(int width, int height) {
        if (width != 0 || height != 0) {
            return new AdSize(this.context, new app.ads2.AdSize(width, height));
        } else {
            return AdSize.createFluid();
        }
    }
}
