/*
 * Routes ad image work through one shared image engine held by the nested Loader class. The outer
 * static methods only forward to Loader, which builds requests capped at the screen size, opens or
 * writes cached streams, and exposes the engine. The engine is built once, when Loader is first
 * used. It gets a file-backed cache, the shared executor and a fetcher that downloads bytes with
 * the HTTP client from ImageLoaderManager and wraps them, or the failure, in an HttpResponse. When
 * logging is enabled, each built request also gets its own RequestLogger listener.
 */
package com.bytedance.sdk.openadsdk.image;

import android.content.Context;

import com.bytedance.sdk.component.image.FetchResult;
import com.bytedance.sdk.component.image.Fetcher;
import com.bytedance.sdk.component.image.ImageEngine;
import com.bytedance.sdk.component.image.ImageRequest;
import com.bytedance.sdk.component.image.Request;
import com.bytedance.sdk.component.image.core.EngineConfig;
import com.bytedance.sdk.component.image.core.EngineFactory;
import com.bytedance.sdk.component.cache.FileCache;
import com.bytedance.sdk.component.util.hash.StreamUtils;
import com.bytedance.sdk.component.d.network.HttpResponse;
import com.bytedance.sdk.component.image.fetch.TimingInfo;
import com.bytedance.sdk.component.net.request.Headers;
import com.bytedance.sdk.component.net.request.HttpClient;
import com.bytedance.sdk.component.net.request.Response;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.CacheDirFactory;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.model.AdExtraField;
import com.bytedance.sdk.openadsdk.deviceinfo.DisplayUtils;
import com.bytedance.sdk.openadsdk.deviceinfo.ThreadHelper;
import com.bytedance.sdk.openadsdk.deviceinfo.Versioned;
import com.bytedance.sdk.openadsdk.net.ImageLoaderManager;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片加载入口，统一封装图片引擎
 * */
public class ImageLoader {


  public static ImageRequest request(String url) {
    return Loader.request(url);
  }

  public static ImageRequest requestModel(AdExtraField model) {
    return Loader.requestModel(model);
  }

  public static InputStream openStream(String url, String moduleName) {
    return Loader.openStream(url, moduleName);
  }

  public static boolean writeToCache(String url, String moduleName, String from) {
    return Loader.writeToCache(url, moduleName, from);
  }

  public static ImageEngine getClient() {
    return Loader.getClient();
  }

  public static final class Loader {
    /**
     * Built during Loader's class initialization, so AdSdkManager2.getContext() must already
     * return a usable context the first time any loader method runs; every request, stream read
     * and cache write then shares this single instance.
     */
    private static ImageEngine client = createClient(AdSdkManager2.getContext());

    public static ImageRequest request(String url) {
      return buildRequest(url);
    }

    /**
     * Screen width and height are read on each call, so the size cap follows the display at the
     * moment the request is built.
     */
    private static ImageRequest buildRequest(String url) {
      ImageRequest request = client.load(url)
          .maxWidth(DisplayUtils.getScreenWidth(AdSdkManager2.getContext()))
          .maxHeight(DisplayUtils.getScreenHeight(AdSdkManager2.getContext()));
      return attachLogger(request);
    }

    public static ImageEngine getClient() {
      return client;
    }

    public static ImageRequest requestModel(AdExtraField model) {
      return buildModelRequest(model);
    }

    /**
     * Unlike buildRequest, this applies the model's own width and height as well as the screen
     * caps, and passes the model's extra along with the request.
     */
    private static ImageRequest buildModelRequest(AdExtraField model) {
      ImageRequest request = client.load(model.getUrl())
          .width(model.getWidth())
          .height(model.getHeight())
          .maxWidth(DisplayUtils.getScreenWidth(AdSdkManager2.getContext()))
          .maxHeight(DisplayUtils.getScreenHeight(AdSdkManager2.getContext()))
          .extra(model.getExtra());
      return attachLogger(request);
    }

    public static InputStream openStream(String url, String moduleName) {
      return openCachedStream(url, moduleName);
    }

    public static boolean writeToCache(String url, String moduleName, String from) {
      return writeCachedStream(url, moduleName, from);
    }

    /**
     * Both cache helpers hand the url and module name to the shared engine unchanged and return
     * its result directly.
     */
    private static InputStream openCachedStream(String url, String moduleName) {
      return client.openStream(url, moduleName);
    }

    private static boolean writeCachedStream(String url, String moduleName, String from) {
      return client.writeToCache(url, moduleName, from);
    }

    private static ImageEngine createClient(Context context) {
      // The memory size is a sixteenth of the max heap, kept between 10 MiB and 80 MiB. For
      // example, a 512 MiB heap gives 32 MiB, a 128 MiB heap gives 8 MiB and is raised to 10 MiB,
      // and a 1.5 GiB heap gives 96 MiB and is cut to 80 MiB.
      long rawMaxMemory = Runtime.getRuntime().maxMemory();
      // 内存缓存，不超过80M
      final int memoryCache = Math.max(Math.min(Long.valueOf(rawMaxMemory).intValue() / (int) 16, 1024 * 1024 * 80), 1024 * 1024 * 10);
      // The cache takes the computed memory size, a fixed limit of 40 MiB (41,943,040 bytes) and
      // the image directory from CacheDirFactory.
      FileCache dataCache = new FileCache(memoryCache, 1024 * 1024 * 40L, new File(CacheDirFactory.getImageCacheDir()));

      EngineConfig config = new EngineConfig.Builder()
          .cache(dataCache)
          .executor(ThreadHelper.getExecutor())
          .fetcher(new Fetcher() {
            // Never throws to the engine, because fetchRemote turns every Throwable into an error
            // response.
            @Override public FetchResult fetch(Request request) {
              return fetchRemote(request);
            }

            public HttpResponse fetchRemote(Request request) {
              // This local client is the one from ImageLoaderManager; inside the fetcher it
              // shadows Loader's static engine field.
              HttpClient client = ImageLoaderManager.getInstance().getImageLoader().getClient();
              // Each fetch is a plain GET to the request's url, with no extra headers set here.
              final com.bytedance.sdk.component.net.request.Request downloadRequest = new com.bytedance.sdk.component.net.request.Request.Builder().setUrl(com.bytedance.sdk.component.net.request.HttpUrl.parse(request.getUrl())).get().build();
              // Timing is kept only when the request asks for it; otherwise timing stays null, and
              // null is what setTiming receives.
              final boolean check = request.isTimingRequired();
              final TimingInfo timing = check ? new TimingInfo() : null;
              if (timing != null) {
                timing.setStartTime(System.currentTimeMillis());
              }
              Response response = null;
              try {
                // A blocking call. With timing on, the response time is stamped after the call
                // returns but before the headers and body are read.
                response = client.newCall(downloadRequest).execute();
                if (timing != null) {
                  timing.setResponseTime(System.currentTimeMillis());
                }
                Map<String, String> headers = headersOf(request, response);
                // The whole body is read into memory. The status code is passed through as it is,
                // so a non-success status still comes back as a normal HttpResponse carrying its
                // body.
                byte[] body = response.body().bytes();
                if (timing != null) {
                  timing.setEndTime(System.currentTimeMillis());
                }
                final HttpResponse r = new HttpResponse(response.code(), body, "", headers);
                r.setTiming(timing);
                return r;
              } catch (Throwable e) {
                // Any failure is turned into an error response instead of being thrown, including
                // a bad url, the network call or reading the body.
                return errorResponse(timing, e);
              } finally {
                // Runs on both paths. Here response is still null if execute threw.
                StreamUtils.closeQuietly(response);
              }
            }

            // Headers are copied only when the request needs them; otherwise null is returned.
            // Entries with a null name are skipped, and for a repeated name the last value wins
            // because put overwrites.
            private Map<String, String> headersOf(Request request, Response response) {
              if (request.isHeaderRequired()) {
                Headers httpHeaders = response.headers();
                Map<String, String> headers = new HashMap<>();
                for (int i = 0, size = httpHeaders.size(); i < size; i++) {
                  String name = httpHeaders.name(i);
                  String value = httpHeaders.value(i);
                  if (name != null) {
                    headers.put(name, value);
                  }
                }
                return headers;
              }
              return null;
            }

            // Logs the failure message and stamps the end time, so a failed attempt still reports
            // a duration. The 98765 code marks this as a fetch failure and not an HTTP status.
            private HttpResponse errorResponse(TimingInfo timing, Throwable e) {
              Logger.warn(ic.a_2.a("", ""), e.getMessage());
              if (timing != null) {
                timing.setEndTime(System.currentTimeMillis());
              }
              HttpResponse response = new HttpResponse(98765, e, ic.a_2.a("", ""));
              response.setTiming(timing);
              return response;
            }
          })
          .build();
      return EngineFactory.create(context, config);
    }

    /**
     * Each request gets a new RequestLogger, so every request logs under its own numbered tag.
     */
    private static ImageRequest attachLogger(ImageRequest request) {
      if (Versioned.isLogEnabled()) {
        return request.listener(new RequestLogger());
      }
      return request;
    }
  }

}
