/*
 * Produces signal strings for sessions, clicks and views by feeding context, views and activity
 * into a plugin session loaded from cached files, and keeps that cache fresh. getInstance builds
 * one process-wide instance: it wires loggers, monitors, caches and the plugin loader, loads any
 * cached plugin synchronously, then may schedule a background refresh. The background path,
 * initializeAsync, fetches a snapshot, stores it in the database or disk cache depending on
 * config, reloads the plugin and releases initLatch. Each signal method records activity and
 * timing, calls refreshIfStale, and returns an empty string while no plugin is loaded.
 */
package app.core2;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import config.ConfigHolder;
import strings.MessageBuilder;
import app.security.SignatureHolder;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public final class SignalService implements ClickSignalProvider {

  /**
   * Holds the ABI value from ObjectUtils.checkDeviceAbi. Only the values 3, 5, 6 and 7 (adFormat
   * minus one equal to 2, 4, 5 or 6) enable cache loading and refresh.
   */
  public final int adFormat;
  public final Context context;
  public final Executor executor;

  public final SignatureHolder cleaner;
  /**
   * Wall-clock seconds of the last successful store. The initial 0 lets the first refreshIfStale
   * pass the one-hour age check for any real current time.
   */
  public volatile long lastRefreshSeconds = 0;
  /**
   * Has a count of one. refreshSync counts it down after a successful plugin load, and
   * initializeAsync counts it down at the end of each run; any further countdowns have no effect.
   */
  public final CountDownLatch initLatch;
  public final Object lock = new Object();
  public volatile boolean hasRefreshed = false;
  /**
   * Read both before and inside lock by refreshIfStale. While it is true, no refresh is scheduled.
   */
  public volatile boolean disabled;

  public static SignalService instance;

  public final SnapshotStore diskCache;
  public final DatabaseCache databaseCache;
  public final AnalyticsLogger eventLogger;
  public final DiagnosticsReport signalsProvider;
  public final PluginLoader signalStore;

  public final ViewTracker viewTracker;
  public final ActivityMonitor activityMonitor;

  /**
   * Only the first successful call builds the service. Later calls return the existing instance
   * and ignore every argument, and the class-level synchronization stops two first callers from
   * building twice.
   */
  @Deprecated
  public static synchronized SignalService getInstance(
      String version,
      Context appContext,
      Executor executor,
      boolean enableCaching,
      boolean enableErrorMitigation) {
    if (instance == null) {
      SignalsBuilder builder = new SignalsBuilder();
      builder.enabled = false;
      byte setFlags = (byte) (builder.initBits | 1);
      builder.visible = true;
      byte updatedFlags = builder.initBits = (byte) (setFlags | 2);
      // A null version throws before instance is assigned. instance therefore stays null and a
      // later call can try again.
      if (version == null) {
        throw new NullPointerException(MessageBuilder.build("", ""));
      }
      builder.name = version;
      builder.enabled = enableCaching;
      // The final initBits is the starting value with bits 1 and 2 set, so 0 becomes 3. enabled,
      // first set to false, is overwritten here by enableCaching.
      builder.initBits = (byte) (updatedFlags | 1);
      SignalsConfig flags = builder.build();
      AnalyticsLogger eventLogger =
          AnalyticsLogger.create(appContext, executor, enableErrorMitigation);

      // Each optional monitor exists only when its config flag is true and is null otherwise. The
      // signal methods reach viewTracker only after re-reading the same flag, and reach
      // activityMonitor through a null check.
      NetworkStateMonitor networkStateMonitor =
          ((Boolean) ConfigHolder.instance.reader.get(ConfigKeys.NETWORK_MONITOR_ENABLED))
                  .booleanValue()
              ? NetworkStateMonitor.create(appContext)
              : null;
      ActivityMonitor activityMonitor =
          ((Boolean) ConfigHolder.instance.reader.get(ConfigKeys.ACTIVITY_MONITOR_ENABLED))
                  .booleanValue()
              ? new ActivityMonitor(appContext, executor, ActivityMonitor.DEFAULT_NAMES)
              : null;
      ViewTracker viewTracker =
          ((Boolean) ConfigHolder.instance.reader.get(ConfigKeys.VIEW_TRACKER_ENABLED))
                  .booleanValue()
              ? new ViewTracker()
              : null;

      AsyncInitializer flagInitializer =
          AsyncInitializer.create(appContext, executor, eventLogger, flags);
      SignalProviderFactory sensorManager = new SignalProviderFactory(appContext);
      TouchSignalCollector motionTracker =
          new TouchSignalCollector(appContext, sensorManager);
      DiagnosticsReport signalsProvider =
          new DiagnosticsReport(
              flags,
              flagInitializer,
              motionTracker,
              sensorManager,
              networkStateMonitor,
              activityMonitor,
              viewTracker);

      // The ABI value both locates the two caches and becomes the service's adFormat, which
      // decides whether caching applies at all.
      int abi = ObjectUtils.checkDeviceAbi(appContext, eventLogger);
      ProgramSignatureVerifier configFetcher = new ProgramSignatureVerifier();

      SnapshotStore diskCache = new SnapshotStore(appContext, abi);
      DatabaseCache databaseCache =
          new DatabaseCache(
              appContext,
              abi,
              new CallbackAdapter(eventLogger, 2),
              (Boolean) ConfigHolder.instance.reader.get(ConfigKeys.DATABASE_CACHE_OPTION));
      PluginLoader signalStore =
          new PluginLoader(appContext, signalsProvider, eventLogger, configFetcher);
      instance =
          new SignalService(
              appContext,
              eventLogger,
              diskCache,
              databaseCache,
              signalStore,
              signalsProvider,
              executor,
              configFetcher,
              abi,
              activityMonitor,
              viewTracker);
      // Loads any already cached plugin on the calling thread first. Because lastRefreshSeconds is
      // still 0, refreshIfStale then queues a fetch whenever files are missing or expire within an
      // hour and the format allows it.
      instance.refreshSync();
      instance.refreshIfStale();
    }
    return instance;
  }

  public SignalService(
      Context context,
      AnalyticsLogger eventLogger,
      SnapshotStore diskCache,
      DatabaseCache databaseCache,
      PluginLoader signalStore,
      DiagnosticsReport signalsProvider,
      Executor executor,
      ProgramSignatureVerifier configFetcher,
      int adFormat,
      ActivityMonitor activityMonitor,
      ViewTracker viewTracker) {
    this.context = context;
    this.eventLogger = eventLogger;
    this.diskCache = diskCache;
    this.databaseCache = databaseCache;
    this.signalStore = signalStore;
    this.signalsProvider = signalsProvider;
    this.executor = executor;
    this.adFormat = adFormat;

    this.activityMonitor = activityMonitor;
    this.viewTracker = viewTracker;

    hasRefreshed = false;
    initLatch = new CountDownLatch(1);
    cleaner = new SignatureHolder(configFetcher);
  }

  /**
   * Fetches, validates and stores a new snapshot, then reloads the plugin from it. Every exit,
   * including early returns and the caught exception, counts down initLatch through the finally
   * block.
   */
  public static void initializeAsync(SignalService cache) {
    long startTime = System.currentTimeMillis();
    CacheFiles cacheFiles = cache.loadCacheFiles();
    String entryId = null;
    String impressionId;
    // With no cached files, the fetch is made with a null entry id and a null impression id.
    if (cacheFiles != null) {
      entryId = cacheFiles.metadata.getKey();
      impressionId = cacheFiles.metadata.getName();
    } else {
      impressionId = null;
    }
    try {
      MessageBuilder.build("", "");
      FetchResult result =
          SignalFetcher.fetch(
              cache.context, cache.adFormat, entryId, impressionId, cache.eventLogger);
      byte[] responseBytes = result.payload;
      if (responseBytes == null || responseBytes.length == 0) {
        // A missing or empty payload logs code 5009 with the elapsed milliseconds and stores
        // nothing.
        cache.eventLogger.logTime(5009, System.currentTimeMillis() - startTime);
        return;
      }
      SnapshotData protoResponse;
      try {
        protoResponse =
            SnapshotData.parseFrom(
                BinaryValue.copyOf(responseBytes, 0, responseBytes.length),
                ExtensionRegistry.EMPTY);
      } catch (NullPointerException e) {
        // Only a NullPointerException from parsing ends here, with 2030. InvalidProtocolException
        // reaches the outer handler, which logs 4002.
        cache.eventLogger.logTime(2030, System.currentTimeMillis() - startTime);
        return;
      }
      // A snapshot is stored only if its key, its name and its secondary payload are all
      // non-empty; otherwise the code logs 5010.
      if (protoResponse.getMeta().getKey().isEmpty()
          || protoResponse.getMeta().getName().isEmpty()
          || protoResponse.getSecondary().getBytes().length == 0) {
        cache.eventLogger.logTime(5010, System.currentTimeMillis() - startTime);
        return;
      }
      // A response for the entry that is already cached is not stored again.
      CacheFiles currentFiles = cache.loadCacheFiles();
      if (currentFiles != null) {
        CacheEntry2 currentEntry = currentFiles.metadata;
        if (protoResponse.getMeta().getKey().equals(currentEntry.getKey())
            && protoResponse.getMeta().getName().equals(currentEntry.getName())) {
          cache.eventLogger.logTime(5010, System.currentTimeMillis() - startTime);
          return;
        }
      }
      SignatureHolder cleaner = cache.cleaner;
      int resultType = result.resultType;
      boolean stored;
      // With the database cache, resultType 3 saves the response alone and 4 saves it with the
      // signature holder. Any other type stores nothing and falls through to log 4009.
      if (((Boolean) ConfigHolder.instance.reader.get(ConfigKeys.USE_DATABASE_CACHE))
          .booleanValue()) {
        if (resultType == 3) {
          stored = cache.databaseCache.saveResponse(protoResponse);
        } else if (resultType == 4) {
          stored = cache.databaseCache.saveResponseWithRequest(protoResponse, cleaner);
        } else {
          stored = false;
        }
      } else {
        stored = cache.diskCache.saveSnapshot(protoResponse, cleaner);
      }
      // After a successful store, the cache is re-read and handed to the plugin loader.
      // lastRefreshSeconds advances even when the plugin load fails, which holds off the next
      // refresh for an hour, but it does not advance if the re-read finds no files.
      if (stored) {
        CacheFiles refreshedFiles = cache.loadCacheFiles();
        if (refreshedFiles != null) {
          if (cache.signalStore.loadPlugin(refreshedFiles)) {
            cache.hasRefreshed = true;
          }
          cache.lastRefreshSeconds = System.currentTimeMillis() / 1000L;
        }
        return;
      }
      cache.eventLogger.logTime(4009, System.currentTimeMillis() - startTime);
    } catch (InvalidProtocolException invalidProtocolException) {
      cache.eventLogger.logException(
          4002, System.currentTimeMillis() - startTime, invalidProtocolException);
    } finally {
      cache.initLatch.countDown();
    }
  }

  @Override
  public final void registerView(View view) {
    signalsProvider.touchCollector.registerView(view);
  }

  /**
   * Returns null for formats other than 3, 5, 6 and 7 without touching either cache. Otherwise it
   * reads entry 1 from the database cache or the disk snapshot store and builds three file paths
   * for it. The first path falls back to an alternative name when its preferred file is absent.
   */
  public final CacheFiles loadCacheFiles() {
    boolean remote = false;
    // Each listed case falls into the empty default after setting remote. Every other value leaves
    // remote false.
    switch (adFormat - 1) {
      case 2:
      case 4:
      case 5:
      case 6:
        remote = true;
      default:
    }
    if (!remote) {
      return null;
    }
    CacheFiles cacheFiles = null;
    if (((Boolean) ConfigHolder.instance.reader.get(ConfigKeys.USE_DATABASE_CACHE))
        .booleanValue()) {
      DatabaseCache cache = databaseCache;
      long currentTimeMillis = System.currentTimeMillis();
      synchronized (DatabaseCache.LOCK) {
        CacheEntry2 entry = cache.getEntry(1);
        if (entry == null) {
          // A missing database entry logs 4022, and the method returns null.
          cache.logEvent(4022, currentTimeMillis);
        } else {
          File dir = cache.getDirectory(entry.getKey());
          File primaryFile = new File(dir, MessageBuilder.build("", ""));
          File firstFile =
              !primaryFile.exists() ? new File(dir, MessageBuilder.build("", "")) : primaryFile;
          File secondFile = new File(dir, MessageBuilder.build("", ""));
          File thirdFile = new File(dir, MessageBuilder.build("", ""));
          cache.logEvent(5016, currentTimeMillis);
          cacheFiles = new CacheFiles(entry, firstFile, secondFile, thirdFile);
        }
        // Returns from inside the lock, so the disk store below is used only when the database
        // flag is off.
        return cacheFiles;
      }
    }
    SnapshotStore store = diskCache;
    CacheEntry2 entry = store.loadSnapshot(1);
    if (entry != null) {
      String entryId = entry.getKey();
      // All three disk paths combine the entry id with the store's version directory.
      File file = ConfigWriter.file(entryId, MessageBuilder.build("", ""), store.getVersionDir());
      File firstFile =
          !file.exists()
              ? ConfigWriter.file(entryId, MessageBuilder.build("", ""), store.getVersionDir())
              : file;
      File cacheDir = store.getVersionDir();
      File thirdFile = ConfigWriter.file(entryId, MessageBuilder.build("", ""), cacheDir);
      File otherCacheDir = store.getVersionDir();
      File secondFile = ConfigWriter.file(entryId, MessageBuilder.build("", ""), otherCacheDir);
      cacheFiles = new CacheFiles(entry, firstFile, secondFile, thirdFile);
    }
    return cacheFiles;
  }

  @Override
  public final void trackTouchDeprecated(int tapPressure, int touchMinor, int directionMask) {}

  @Override
  public final String getSessionSignal(Context context) {
    recordActivity();

    if (((Boolean) ConfigHolder.instance.reader.get(ConfigKeys.VIEW_TRACKER_ENABLED))
        .booleanValue()) {
      ViewTracker tracker = viewTracker;
      // Shifts the current time into the previous slot, so the two most recent session requests
      // are kept.
      tracker.previousSessionSignalTime = tracker.sessionSignalTime;
      tracker.sessionSignalTime = SystemClock.uptimeMillis();
    }

    // The staleness check runs before the plugin lookup, so even a call that returns an empty
    // string can schedule a fetch.
    refreshIfStale();
    SignalsSession engine = signalStore.getCurrentPlugin();
    if (engine == null) {
      return "";
    }
    long elapsed = System.currentTimeMillis();
    String signal;
    // The map is filled and passed to the plugin while this thread holds the session's monitor, so
    // concurrent callers never interleave on one session.
    synchronized (engine) {
      HashMap signals = (HashMap) ((DiagnosticsReport) engine.listener).baseSignals();
      signals.put(MessageBuilder.build("", ""), MessageBuilder.build("", ""));
      signals.put(MessageBuilder.build("", ""), context);
      signals.put(MessageBuilder.build("", ""), null);
      signal = SignalsSession.encodeBase64(engine.invokeMap(signals));
    }
    // The logged time covers only building and encoding the map, not the refresh check.
    eventLogger.logDetail(5001, System.currentTimeMillis() - elapsed, signal);
    return signal;
  }

  @Override
  public final void recordMotionEvent(MotionEvent event) {
    SignalsSession gmaSig = signalStore.getCurrentPlugin();
    if (gmaSig != null) {
      try {
        gmaSig.invokeTouch(event);
      } catch (ReflectionException e) {
        // Reflection failures are logged with their own error code and -1 as the time, and are not
        // rethrown.
        eventLogger.logException(e.errorCode, -1L, e);
      }
    }
  }

  @Override
  public final String getClickSignal(
      Context context, String adScreen, View view, Activity activity) {
    recordActivity();

    if (((Boolean) ConfigHolder.instance.reader.get(ConfigKeys.VIEW_TRACKER_ENABLED))
        .booleanValue()) {
      ViewTracker tracker = viewTracker;
      tracker.previousClickSignalTime = tracker.clickSignalTime;
      tracker.clickSignalTime = SystemClock.uptimeMillis();
    }

    refreshIfStale();
    SignalsSession engine = signalStore.getCurrentPlugin();
    if (engine == null) {
      return "";
    }
    long elapsed = System.currentTimeMillis();
    String signal;
    synchronized (engine) {
      DiagnosticsReport provider = (DiagnosticsReport) engine.listener;
      HashMap signals = (HashMap) provider.extendedSignals();
      // Unlike getViewSignal, this map also carries the touch collector's latest value and
      // adScreen.
      signals.put(MessageBuilder.build("", ""), provider.touchCollector.latestValue());
      signals.put(MessageBuilder.build("", ""), MessageBuilder.build("", ""));
      signals.put(MessageBuilder.build("", ""), context);
      signals.put(MessageBuilder.build("", ""), adScreen);
      signals.put(MessageBuilder.build("", ""), null);
      signals.put(MessageBuilder.build("", ""), view);
      signals.put(MessageBuilder.build("", ""), activity);
      signal = SignalsSession.encodeBase64(engine.invokeMap(signals));
    }
    eventLogger.logDetail(5000, System.currentTimeMillis() - elapsed, signal);
    return signal;
  }

  @Override
  public final String getViewSignal(Context context, View view, Activity activity) {
    recordActivity();

    if (((Boolean) ConfigHolder.instance.reader.get(ConfigKeys.VIEW_TRACKER_ENABLED))
        .booleanValue()) {
      viewTracker.recordVisibility(context, view);
    }

    refreshIfStale();
    SignalsSession engine = signalStore.getCurrentPlugin();
    if (engine == null) {
      return "";
    }
    long elapsed = System.currentTimeMillis();
    String signal;
    synchronized (engine) {
      HashMap signals = (HashMap) ((DiagnosticsReport) engine.listener).extendedSignals();
      signals.put(MessageBuilder.build("", ""), MessageBuilder.build("", ""));
      signals.put(MessageBuilder.build("", ""), context);
      signals.put(MessageBuilder.build("", ""), null);
      signals.put(MessageBuilder.build("", ""), view);
      signals.put(MessageBuilder.build("", ""), activity);
      signal = SignalsSession.encodeBase64(engine.invokeMap(signals));
    }
    // Logs code 5002 for a view signal; the click and session signals log 5000 and 5001.
    eventLogger.logDetail(5002, System.currentTimeMillis() - elapsed, signal);
    return signal;
  }

  public final void refreshIfStale() {
    // Checks disabled once before taking the lock and again after, so a disabled service usually
    // skips locking.
    if (disabled) return;
    synchronized (lock) {
      if (disabled) return;
      long currentTime = System.currentTimeMillis() / 1000L;
      // Within an hour of the last store, nothing else is checked. With lastRefreshSeconds 1000
      // and now 4000, the difference is 3000, which is under 3600, so the method returns.
      if ((currentTime - lastRefreshSeconds) < 3600L) return;
      PluginLoader gmaSigLoader = signalStore;
      CacheFiles cacheFiles = null;
      synchronized (gmaSigLoader.lock) {
        SignalsSession loadedEngine = gmaSigLoader.currentPlugin;
        // The loaded session's methodHolder is read as the CacheFiles it was loaded from, under
        // the loader's own lock.
        cacheFiles = loadedEngine != null ? (CacheFiles) loadedEngine.methodHolder : null;
      }
      boolean needsRefresh = cacheFiles == null;
      if (!needsRefresh) {
        CacheEntry2 entry = cacheFiles.metadata;
        long expirySeconds = entry.getExpiryTime();
        long currentTimeSeconds =
            System.currentTimeMillis() / 1000L;
        long deltaSeconds = expirySeconds - currentTimeSeconds;
        // A refresh is also needed when the loaded entry expires within an hour. With expiry 10000
        // s and now 7000 s, the difference is 3000, which is under 3600, so a refresh is needed.
        needsRefresh = deltaSeconds < 3600L;
      }
      boolean shouldRefresh = false;
      switch (adFormat - 1) {
        case 2:
        case 4:
        case 5:
        case 6:
          shouldRefresh = true;
          break;
        default:
          break;
      }
      // Scheduling does not move lastRefreshSeconds; only a successful store in initializeAsync
      // does.
      if (needsRefresh && shouldRefresh) executor.execute(new RefreshRunnable(this, 0));
    }
  }

  /**
   * Synchronizes on the instance rather than on lock, so it does not exclude refreshIfStale.
   */
  public final synchronized void refreshSync() {
    long a = System.currentTimeMillis();
    CacheFiles cacheFiles = loadCacheFiles();
    if (cacheFiles != null) {
      if (signalStore.loadPlugin(cacheFiles)) {
        hasRefreshed = true;
        initLatch.countDown();
      }
    } else {
      // Missing files log 4013. A failed plugin load logs nothing and leaves initLatch counted up.
      eventLogger.logTime(4013, System.currentTimeMillis() - a);
    }
  }

  public final void recordActivity() {
    ActivityMonitor tracker = activityMonitor;
    // Only an active monitor is updated. A null monitor, which exists when its feature is off, is
    // skipped.
    if (tracker != null && tracker.active) {
      tracker.lastActivityTime = System.currentTimeMillis();
    }
  }

  @Override
  public final String getEncryptedSignal(Context context, String adScreen, View view) {
    // Produces a click signal with no activity, so null is sent under the activity key.
    return getClickSignal(context, adScreen, view, null);
  }
}
