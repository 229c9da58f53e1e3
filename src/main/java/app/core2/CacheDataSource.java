/*
 * Serves reads for a media request from a cached or prefetched stream when one is available, and
 * otherwise from an upstream DataSource. open parses the request URI into a DeepLinkInfo and tags
 * it with position, normalized cache key and priority. It then asks the prefetch cache, waiting up
 * to a flag-set timeout, or the media cache directly. If a stream comes back and shouldSkipCache
 * allows it, read and close use that stream. Otherwise the request, with its URI replaced by the
 * parsed query value, goes upstream, and the cacheEnabled flag read at construction decides which
 * transfer events this source reports.
 */
package app.core2;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;

import ads.webview.AdServices;
import app.cache.PrefetchCache;
import app.io.IoUtils;
import app.remote2.AdSdk;
import app.strings.StringResolver;
import app.time.Clock;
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
  /**
   * Result of DeepLinkInfo.parse for the current URI; when null, no cache lookup is made and
   * upstream gets the original DataSpec.
   */
  public volatile DeepLinkInfo cacheRequest;
  public final FetchStats cacheStats;
  public final String cacheKey;
  public final Context context;
  public final int priority;
  /**
   * Copied from the lookup result; partialCache and fullyCached decide shouldSkipCache.
   */
  public boolean cacheHit;
  public boolean partialCache;
  public boolean fullyCached;
  public long contentLength;
  public ListenableFuture cacheSpan;
  /**
   * Non-null only while a cached stream is in use; read and close choose between stream and
   * upstream by this.
   */
  public InputStream inputStream;
  /**
   * True from a successful open until close; open rejects a second open, and read and close reject
   * use while it is false.
   */
  public boolean closed;
  /**
   * Set true when a lookup returned a result, and reset to false whenever open falls through to
   * upstream.
   */
  public boolean bypassed;
  public final AtomicLong totalBytesRead;
  /**
   * Read once from the SDK flags; when false every transfer is reported here, when true only
   * transfers served from a cached stream are.
   */
  public final boolean cacheEnabled;
  public Uri uri;
  /**
   * Upstream source that receives the request on a miss, failure or skip.
   */
  public final DataSource bandwidthMeter;

  public CacheDataSource(
      Context context,
      DataSource upstream,
      String cacheKey,
      int priority,
      EventListener2 listener,
      FetchStats cacheStats) {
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
        (Boolean) AdSdk.instance.flags.get(ConstantTable.CACHE_ENABLED);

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
    // With cacheEnabled off, the start is reported before any lookup, so it fires on both the
    // cache and upstream paths.
    if (!cacheEnabled) {
      notifyTransferStart(dataSpec);
    }
    cacheRequest = DeepLinkInfo.parse(dataSpec.uri);
    if ((Boolean)
        AdSdk.instance.flags.get(ConstantTable.PREFETCH_ENABLED)) {
      if (cacheRequest != null) {
        // Both lookup paths tag the request the same way before querying.
        cacheRequest.extraNumber = dataSpec.position;
        cacheRequest.extraText = AdformatMapper.normalize(cacheKey);
        cacheRequest.extraCode = priority;

        boolean hit = false;
        long timeoutValue;
        // Requests with queryFlag set wait CACHE_TIMEOUT_LIVE milliseconds, others CACHE_TIMEOUT.
        if (cacheRequest.queryFlag) {
          LongPreference e = ConstantTable.CACHE_TIMEOUT_LIVE;
          timeoutValue = (long) AdSdk.instance.flags.get(e);
        } else {
          LongPreference e = ConstantTable.CACHE_TIMEOUT;
          timeoutValue = (long) AdSdk.instance.flags.get(e);
        }

        AdServices services = AdServices.INSTANCE;
        Clock provider = services.clock;
        Objects.requireNonNull(provider);
        long start = SystemClock.elapsedRealtime();

        // Blocks up to timeoutValue; a result received in time sets hit even if the cache is then
        // skipped.
        Future future = PrefetchCache.fetch(context, cacheRequest);
        try {
          CacheLookup result =
              (CacheLookup) future.get(timeoutValue, TimeUnit.MILLISECONDS);
          hit = true;
          this.cacheHit = result.fromCache;
          this.partialCache = result.fullyCached;
          this.fullyCached = result.dirtyFlag;
          this.contentLength = result.bytesRead;
          if (!shouldSkipCache()) {
            this.inputStream = result.stream;
            if (this.cacheEnabled) {
              notifyTransferStart(dataSpec);
            }
            // Returns -1 rather than a length when the cached stream is used; contentLength keeps
            // the size the lookup reported.
            return -1;
          }
        } catch (ExecutionException | TimeoutException e) {
          // A failed or late fetch is cancelled and open falls through to upstream.
          future.cancel(true);
        } catch (InterruptedException e) {
          future.cancel(true);
          // Restores the interrupt status cleared by the catch so callers can still see it.
          Thread.currentThread().interrupt();
        } finally {
          Clock timer = provider;
          Objects.requireNonNull(timer);
          long elapsed = SystemClock.elapsedRealtime() - start;
          // Records and logs the wait as hit or miss on every exit, including the early return,
          // which leaves bypassed true.
          cacheStats.fetchDuration.set(hit, elapsed);
          this.bypassed = hit;
          DebugLog.logChunked(
              StringResolver.resolve("", "")
                  + elapsed
                  + StringResolver.resolve("", ""));
        }
      }
    } else {
      // Without prefetch the media cache is queried directly, and a result counts only if it
      // carries a stream.
      CacheLookup span = null;
      if (cacheRequest != null) {
        cacheRequest.extraNumber = dataSpec.position;
        cacheRequest.extraText = AdformatMapper.normalize(cacheKey);
        cacheRequest.extraCode = priority;
        MediaCacheClient cache = AdServices.INSTANCE.cache;
        span = cache.lookup(cacheRequest);
      }
      if (span != null && span.stream != null) {
        this.cacheHit = span.fromCache;
        this.partialCache = span.fullyCached;
        this.fullyCached = span.dirtyFlag;
        this.contentLength = span.bytesRead;
        this.bypassed = true;
        if (!this.shouldSkipCache()) {
          this.inputStream = span.stream;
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
    // The parsed query value replaces the URI while positions, length and flags are kept.
    if (cacheRequest != null) {
      upstreamSpec = new DataSpec(
          Uri.parse(cacheRequest.queryValue),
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
      DataSource upstream = this.bandwidthMeter;
      bytesRead = upstream.read(buffer, offset, length);
    }
    // Mirrors open: bytes are reported when cacheEnabled is off or when they came from the cached
    // stream.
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
    // Flag set to 0 only when cacheEnabled is on and upstream served the data, the one case where
    // open reported no start, so no end is reported either.
    int bytesTransferred = 1;
    if (this.cacheEnabled && this.inputStream == null) {
      bytesTransferred = 0;
    }

    // The cached stream is closed quietly and cleared so the next open starts fresh; upstream
    // close may throw.
    if (this.inputStream != null) {
      InputStream stream = this.inputStream;
      IoUtils.closeQuietly(stream);
      this.inputStream = null;
    } else {
      DataSource upstream = this.bandwidthMeter;
      upstream.close();
    }

    if (bytesTransferred != 0) {
      this.notifyTransferEnd();
    }
  }

  /**
   * False when cacheEnabled is off; otherwise true if SKIP_PARTIAL is set and partialCache is
   * false, else true only if SKIP_FULL is set and fullyCached is false. Example: SKIP_PARTIAL off,
   * SKIP_FULL on, fullyCached true gives false, so the cache is used.
   */
  public final boolean shouldSkipCache() {
    if (!this.cacheEnabled) {
      return false;
    }
    BooleanFlag skipPartial = ConstantTable.SKIP_PARTIAL;
    if ((boolean) AdSdk.instance.flags.get(skipPartial)
        && !this.partialCache) {
      return true;
    } else {
      BooleanFlag fullCache = ConstantTable.SKIP_FULL;
      return (boolean) AdSdk.instance.flags.get(fullCache)
          && !this.fullyCached;
    }
  }

}
