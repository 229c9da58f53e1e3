package app.core2;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;

import ads.webview.AdServices;
import app.common.ListenerHolder;
import app.fetch.CacheFetcher;
import app.io.IoUtils;
import app.remote2.AdSdk;
import app.strings.StringResolver;
import app.util.DebugLog;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public final class CacheDataSource
    extends AbstractTransferSource {
  public volatile CacheRequest cacheRequest;
  public final ListenerHolder cacheStats;
  public final String cacheKey;
  public final Context context;
  public final int priority;
  public boolean cacheHit;
  public boolean partialCache;
  public boolean fullyCached;
  public long contentLength;
  public ListenableFuture cacheSpan;
  public InputStream inputStream;
  public boolean closed;
  public boolean bypassed;
  public final AtomicLong totalBytesRead;
  public final boolean cacheEnabled;
  public Uri uri;
  public final UpstreamSource bandwidthMeter;

  public CacheDataSource(
      Context context,
      UpstreamSource upstream,
      String cacheKey,
      int priority,
      EventListener2 listener,
      ListenerHolder cacheStats) {
    super(false);
    this.context = context;
    this.bandwidthMeter = upstream;
    this.cacheStats = cacheStats;
    this.cacheKey = cacheKey;
    this.priority = priority;
    this.cacheHit = false;
    this.bypassed = false;
    this.partialCache = false;
    this.fullyCached = false;
    this.contentLength = 0L;
    this.totalBytesRead = new AtomicLong(-1L);
    this.cacheSpan = null;
    this.cacheEnabled =
        (Boolean) AdSdk.instance.preferenceManager.getPreference(ConstantTable.CACHE_ENABLED);

    this.addTransferListener(listener);
  }

  @Override
  public final long open(DataSpec dataSpec) throws IOException {
    if (closed) {
      throw new IOException(
          StringResolver.resolve("", ""));
    }
    closed = true;
    this.uri = dataSpec.uri;
    if (!cacheEnabled) {
      notifyTransferStart(dataSpec);
    }
    cacheRequest = CacheRequest.parse(dataSpec.uri);
    if ((Boolean)
        AdSdk.instance.preferenceManager.getPreference(ConstantTable.PREFETCH_ENABLED)) {
      if (cacheRequest != null) {
        cacheRequest.lastUpdated = dataSpec.position;
        cacheRequest.label = UrlCodec.encode(cacheKey);
        cacheRequest.count = priority;

        boolean hit = false;
        long timeoutValue;
        if (cacheRequest.matched) {
          LongPreference e = ConstantTable.CACHE_TIMEOUT_LIVE;
          timeoutValue = (long) AdSdk.instance.preferenceManager.getPreference(e);
        } else {
          LongPreference e = ConstantTable.CACHE_TIMEOUT;
          timeoutValue = (long) AdSdk.instance.preferenceManager.getPreference(e);
        }

        AdServices services = AdServices.INSTANCE;
        TimerProvider provider = services.timer;
        Objects.requireNonNull(provider);
        long start = SystemClock.elapsedRealtime();

        Future future = CacheFetcher.fetch(context, cacheRequest);
        try {
          CacheResult result =
              (CacheResult) future.get(timeoutValue, TimeUnit.MILLISECONDS);
          hit = true;
          this.cacheHit = result.cacheHit;
          this.partialCache = result.partialCache;
          this.fullyCached = result.fullyCached;
          this.contentLength = result.contentLength;
          if (!shouldSkipCache()) {
            this.inputStream = result.inputStream;
            if (this.cacheEnabled) {
              notifyTransferStart(dataSpec);
            }
            return -1;
          }
        } catch (ExecutionException | TimeoutException e) {
          future.cancel(true);
        } catch (InterruptedException e) {
          future.cancel(true);
          Thread.currentThread().interrupt();
        } finally {
          TimerProvider timer = provider;
          Objects.requireNonNull(timer);
          long elapsed = SystemClock.elapsedRealtime() - start;
          ((StatsRecorder) cacheStats.target).recordResult(hit, elapsed);
          this.bypassed = hit;
          DebugLog.logChunked(
              StringResolver.resolve("", "")
                  + elapsed
                  + StringResolver.resolve("", ""));
        }
      }
    } else {
      CacheSpan span = null;
      if (cacheRequest != null) {
        cacheRequest.lastUpdated = dataSpec.position;
        cacheRequest.label = UrlCodec.encode(cacheKey);
        cacheRequest.count = priority;
        HttpCache cache = AdServices.INSTANCE.cache;
        span = cache.lookup(cacheRequest);
      }
      if (span != null && span.isValid()) {
        this.cacheHit = span.isCacheHit();
        this.partialCache = span.isPartial();
        this.fullyCached = span.isFullyCached();
        this.contentLength = span.getContentLength();
        this.bypassed = true;
        if (!this.shouldSkipCache()) {
          this.inputStream = span.getInputStream();
          if (this.cacheEnabled) {
            this.notifyTransferStart(dataSpec);
          }
          return -1;
        }
      }
    }
    // Cache miss or bypass, open from upstream
    this.bypassed = false;

    DataSpec upstreamSpec = dataSpec;
    if (cacheRequest != null) {
      upstreamSpec = new DataSpec(
          Uri.parse(cacheRequest.token),
          dataSpec.absolutePosition,
          dataSpec.position,
          dataSpec.length,
          dataSpec.flags);
    }
    return bandwidthMeter.open(upstreamSpec);
  }

  @Override
  public final int read(byte[] buffer, int offset, int length) throws IOException {
    if (!closed) {
      throw new IOException(
          StringResolver.resolve("", ""));
    }
    int bytesRead;
    if (this.inputStream != null) {
      InputStream stream = this.inputStream;
      bytesRead = stream.read(buffer, offset, length);
    } else {
      UpstreamSource upstream = this.bandwidthMeter;
      bytesRead = upstream.read(buffer, offset, length);
    }
    if (!this.cacheEnabled || this.inputStream != null) {
      this.notifyBytesTransferred(bytesRead);
    }
    return bytesRead;
  }

  @Override
  public final Uri getUri() {
    return this.uri;
  }

  @Override
  public final void close() throws IOException {
    if (!this.closed) {
      throw new IOException(
          StringResolver.resolve("", ""));
    }
    this.closed = false;
    this.uri = null;
    int bytesTransferred = 1;
    if (this.cacheEnabled && this.inputStream == null) {
      bytesTransferred = 0;
    }

    if (this.inputStream != null) {
      InputStream stream = this.inputStream;
      IoUtils.closeQuietly(stream);
      this.inputStream = null;
    } else {
      UpstreamSource upstream = this.bandwidthMeter;
      upstream.close();
    }

    if (bytesTransferred != 0) {
      this.notifyTransferEnd();
    }
  }

  public final boolean shouldSkipCache() {
    if (!this.cacheEnabled) {
      return false;
    }
    BooleanFlag skipPartial = ConstantTable.SKIP_PARTIAL;
    if ((boolean) AdSdk.instance.preferenceManager.getPreference(skipPartial)
        && !this.partialCache) {
      return true;
    } else {
      BooleanFlag fullCache = ConstantTable.SKIP_FULL;
      return (boolean) AdSdk.instance.preferenceManager.getPreference(fullCache)
          && !this.fullyCached;
    }
  }

}
