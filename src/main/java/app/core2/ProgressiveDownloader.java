/*
 * Downloads a URL into a fixed-size in-memory buffer, reports progress on the main thread, and
 * finishes with a duration parsed from the buffered bytes. hasFeature opens an HTTP source,
 * wrapped in a caching source when enabled, and registers this reporter with the host under a
 * hashed key. It then reads chunks until end of stream or a full buffer, throttling progress
 * reports and enforcing a time limit. addConnection collects the HTTP sources whose headers
 * notifyProgress mines for a content length. Setting cancelled through initialize makes the read
 * loop throw on its next chunk; every failure is logged and posted as an event, and the method
 * returns false.
 */
package app.core2;

import android.content.Context;
import android.net.Uri;

import app.remote2.AdSdk;
import app.remote2.TextJoiner;
import ads.webview.AdServices;
import app.strings.StringTable;

import java.io.IOException;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ProgressiveDownloader extends AbstractEventReporter implements TransferObserver {
  public final String cacheName;
  public final int bufferSize;
  public final ConnectionPool connections;
  public final JsonParams config;
  /**
   * Parses a duration from the buffer's contents; used both for progress estimates and for the
   * final result.
   */
  public final Mp4DurationReader throughput;
  /**
   * Reallocated on each hasFeature call with config.maxBufferSize bytes; its position is the
   * number of bytes received.
   */
  public ByteBuffer buffer;
  /**
   * Set by initialize; checked under lock before each write and again right after.
   */
  public boolean cancelled;
  public String url;
  public final Object lock;
  /**
   * Set only when the stream ends before the buffer fills.
   */
  public boolean completed;
  public boolean finished;

  public ProgressiveDownloader(
    AdViewHost host,
    JsonParams config) {

    super(host);

    this.config = config;
    connections = new ConnectionPool();
    throughput = new Mp4DurationReader();
    lock = new Object();

    this.cacheName = host.getCacheName();
    this.bufferSize = host.getBufferSize();
  }

  @Override
  public final boolean hasFeature(String handle) {
    // Kept so that notifyProgress can rebuild the cache key for its report.
    url = handle;

    String str = buildCacheKey(handle);

    // Default reason; it is overwritten just before the stall and cancel exceptions so that the
    // posted event tells them apart.
    String reason = StringTable.decode("", "");
    try {

      Payload dataSource;
      dataSource = new HttpDataSource(sessionId, this, config.connectTimeout, config.readTimeout);

      if (config.cacheEnabled) {
        Context context = this.context;
        String cacheName = this.cacheName;
        dataSource = new CachingDataSource(context,
          dataSource,
          cacheName,
          this.bufferSize,
          null,
          null);
      }

      byte[] array;
      {
        Uri parse = Uri.parse(handle);

        DataRequest dataRequest;
        dataRequest = new DataRequest(parse, 0L, 0L, -1L);

        dataSource.open(dataRequest);

        // Chunk array of 8192 bytes, reused for every read.
        array = new byte[8192];
      }

      // Registration is skipped when the owning host is no longer available.
      AdViewHost host = (AdViewHost) ownerRef.get();
      if (host != null)
        host.registerReporter(str, this);

      Objects.requireNonNull(AdServices.INSTANCE.clock);
      long startTime = System.currentTimeMillis();
      long lastPingTime;
      lastPingTime = startTime;

      long throttleDelay;
      {
        LongPreference configKey = ConstantTable.THROTTLE_MS;
        AdSdk remoteLoader = AdSdk.instance;
        Object value = remoteLoader.config.get(configKey);
        throttleDelay = ((Long) value).longValue();
      }

      // Stall limit in seconds.
      long timeout;
      {
        LongPreference configKey = ConstantTable.STALL_SECONDS;
        AdSdk remoteLoader = AdSdk.instance;
        Object value = remoteLoader.config.get(configKey);
        // The limit is in seconds and compared in milliseconds; for example, 30 throws once more
        // than 30000 ms have elapsed.
        timeout = ((Long) value).longValue();
      }

      buffer = ByteBuffer.allocate(config.maxBufferSize);

      while (true) {
        int read;
        {
          // The read is capped at the buffer's free space so put never overflows; for example,
          // 3000 bytes left means at most 3000 bytes are requested.
          int capacity = Math.min(buffer.remaining(), array.length);
          read = dataSource.read(array, 0, capacity);
        }

        if (read == -1) {
          break;
        }

        // While cancelled, the chunk is discarded and the else branch below throws.
        synchronized (lock) {
          if (!cancelled)
            buffer.put(array, 0, read);
        }

        // When the buffer is full, one last progress report is sent and the method returns true
        // without setting completed or calling hasFeatureFinish.
        if (buffer.remaining() <= 0) {
          notifyProgress();
          return true;
        }

        if (!cancelled) {

          long currentTime = System.currentTimeMillis();

          // Progress reports are throttled; with a delay of 500, at most one report goes out per
          // 500 ms of reading.
          if (currentTime - lastPingTime >= throttleDelay) {
            notifyProgress();
            lastPingTime = currentTime;
          }

          long elapsed = currentTime - startTime;

          // Elapsed time counts from the start of the download, so this limits the total time
          // rather than the gap between chunks.
          if (elapsed > 1000L * timeout) {
            reason = StringTable.decode("", "");
            String message = StringTable.decode("", "");
            StringBuilder builder = new StringBuilder(message);
            builder.append(timeout);
            builder.append(StringTable.decode("", ""));
            message = builder.toString();
            throw new IOException(message);
          }
        } else {
          reason = StringTable.decode("", "");
          int limit = buffer.limit();
          StringBuilder sb = new StringBuilder(StringTable.decode("", ""));
          sb.append(limit);
          sb.append(StringTable.decode("", ""));
          String exceptionMessage = sb.toString();
          throw new IOException(exceptionMessage);
        }
      }

      completed = true;

      long duration;
      {
        ByteBuffer buffer = this.buffer;
        duration = throughput.parseDuration(buffer);
      }

      // The parsed duration is narrowed to int before it is handed to hasFeatureFinish.
      int durationInt = (int) duration;
      hasFeatureFinish(handle, str, durationInt);
      return true;

    } catch (Exception e) {
      // The failure is summarised as the exception class name joined with its message; that text
      // is used both in the log and in the event.
      String canonicalName = e.getClass().getCanonicalName();
      String message = e.getMessage();
      String builderError = TextJoiner.join("", "",
        android.support.v4.media.session.c_2.c(canonicalName), message);

      StringBuilder finalBuilder = new StringBuilder(StringTable.decode("", ""));
      finalBuilder.append(handle);
      finalBuilder.append(StringTable.decode("", ""));
      finalBuilder.append(builderError);
      String debugMsg = finalBuilder.toString();

      Logger2.warnChunked(debugMsg);
      postEvent(handle, str, reason, builderError);
      return false;
    }
  }

  /**
   * Deterministic per URL: a fixed prefix followed by the decimal form of the URL's hash.
   */
  public static final String buildCacheKey(String url) {
    String cache = StringTable.decode("", "");
    String hashString = String.valueOf(DeviceUtils.hashStringDefault(url));
    String result = cache.concat(hashString);
    return result;
  }

  @Override
  public final void initialize() {
    cancelled = true;
  }

  /**
   * Updates the largest content length seen from connection headers, then estimates buffered time
   * as (bytes received / content length) × duration and posts a report to the main thread.
   */
  public final void notifyProgress() {
    ConnectionPool connectionPool = connections;
    Iterator iterator = connectionPool.entries.iterator();

    while (iterator.hasNext()) {
      HttpDataSource dataSource = (HttpDataSource) iterator.next();
      URLConnection connection = dataSource.connection;
      Map<String, List<String>> map;
      if (connection == null) {
        map = null;
      } else {
        map = connection.getHeaderFields();
      }
      // A connection leaves the pool only once its headers were available; connections without
      // headers are retried on the next call.
      if (map != null) {

        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
          try {
            String key = StringTable.decode("", "");

            if (key.equalsIgnoreCase(entry.getKey())) {
              // A non-numeric value or an empty value list throws a RuntimeException that the
              // catch below swallows.
              long parsedLong = Long.parseLong(entry.getValue().get(0));
              long maxLength = connectionPool.maxContentLength;
              long maxValue = Math.max(maxLength, parsedLong);
              // The largest value across all connections is kept, so a smaller later header never
              // lowers it.
              connectionPool.maxContentLength = maxValue;
            }
          } catch (RuntimeException e) {
            // Malformed header values are ignored.
          }
        }
        iterator.remove();
      }
    }

    long maxLength = connectionPool.maxContentLength;
    int contentLength = (int) maxLength;

    long duration;
    {
      ByteBuffer buffer = this.buffer;
      duration = throughput.parseDuration(buffer);
    }

    int durationInt = (int) duration;

    int position = buffer.position();

    float ratio;
    {
      float f1 = (float) position;
      float f2 = (float) contentLength;
      ratio = f1 / f2;
    }

    // Example: 1,000,000 bytes of 4,000,000 with a duration of 60000 gives a ratio of 0.25 and a
    // bufferTime of 15000.
    int bufferTime = Math.round(ratio * durationInt);
    boolean isBuffered = bufferTime > 0;

    int version = AppInfo.getVersion();
    int buildNumber = AppInfo.getBuildNumber();

    String url = this.url;
    String cacheKey = buildCacheKey(url);

    DeviceUtils.mainHandler.post(new ReportRunnable(this, url, cacheKey, position,
      contentLength, bufferTime, durationInt, isBuffered, version, buildNumber));
  }

  @Override
  public final void addConnection(Object connection, DataRequest dataRequest) {
    ConnectionPool connections = this.connections;
    HttpDataSource connection2 = (HttpDataSource) connection;
    // The object is cast to HttpDataSource, so any other type throws ClassCastException.
    connections.entries.add(connection2);
  }

  @Override
  public final void onBufferProgress(int percent) {
  }
}
