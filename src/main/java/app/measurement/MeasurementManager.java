/*
 * Process-wide hub that builds the measurement components, hands them out and decides whether
 * collection is enabled and consented to. getInstance creates a single instance under a class
 * lock. The constructor records the app settings and builds the shared flag context if none
 * exists. It then creates and completes or starts each component in turn and posts a StartupTask
 * to the task executor. Most getters check that their component has started or finished and throw
 * IllegalStateException if not. isAnalyticsEnabled and getConsentState call the task executor's
 * worker-thread check before reading the cached state.
 */
package app.measurement;

import android.app.Application;
import android.content.Context;
import android.os.BaseBundle;
import android.os.SystemClock;
import android.text.TextUtils;

import app.base.Preconditions;
import app.time.DefaultClock;
import app.time.Clock;
import app.common.StringDecoder;
import app.expr.UriSettingsCache;
import app.expr.ContextFlagLoader;
import app.expr.FlagContext;
import app.expr.FlagValue;
import app.expr.Supplier;
import app.expr.FlagProvider2;
import app.expr.SafeParcelEvent;
import app.instant.InstantAppCache;
import app.runtime.CoroutineLauncher;
import ad.overlay.EventHandler;
import app.util2.MiscUtils;

import java.util.concurrent.atomic.AtomicInteger;

import org.checkerframework.dataflow.qual.Pure;

public final class MeasurementManager implements AppComponents {
   /**
    * Volatile so that the double-checked creation in getInstance publishes a fully built instance
    * to other threads.
    */
   public static volatile MeasurementManager instance;
   public final Context context;
   public final String appId;
   public final String appName;
   public final String appVersion;
   public final boolean dataCollection;
   /**
    * Null means unset, and getConsentState treats that as granted. Later getInstance calls can
    * overwrite it from their extras bundle.
    */
   public volatile Boolean cachedEnabled;
   public final String installerPackage;
   /**
    * The constructor leaves this false, and isAnalyticsEnabled throws until it is set.
    */
   public boolean initialized;
   public volatile boolean ready;
   public final MiscUtils deviceInfo;
   public final DefaultClock clock;
   public final EventParamValidator utils;
   public final Logger2 logger;
   public final LogFormatter uploader;
   public final MainThreadDispatcher scheduler;
   public final NoopTask sessionTracker;
   public final EventSink activityTracker;
   public final TaskExecutor executor;
   public final EventTimer dispatcher;
   public final ScreenTracker metricsManager;
   public final MeasurementConfig measurementHelper;
   public final PrefsStore configManager;
   public RecordStore sessionState;
   public final AtomicInteger activityCount;
   public final long startTime;
   /**
    * elapsedRealtime of the last isAnalyticsEnabled evaluation; 0 means it has never been
    * evaluated.
    */
   public long lastActiveCheck;
   public int flags;
   /**
    * Taken from the config extras only when the stored value is a Boolean; any other type leaves
    * it null.
    */
   public Boolean bundleConsent;
   public Boolean bundleFlag;
   /**
    * Cached result of isAnalyticsEnabled; once true, it is returned without evaluating again.
    */
   public Boolean measurementActive;
   /**
    * The constructor assigns none of settings, consentManager2, accountChecker or sessionState, so
    * their getters throw until something else assigns them.
    */
   public AppInfoCollector settings;
   public AnalyticsServiceClient consentManager2;
   public AccountChecker accountChecker;

   public MeasurementManager(final AppSettings settings) {
      this.initialized = false;
      this.activityCount = new AtomicInteger(0);
      this.deviceInfo = new MiscUtils(settings.appContext);
      CoroutineLauncher.deviceInfo = this.deviceInfo;
      this.context = settings.appContext;
      this.appId = settings.appId;
      this.appName = settings.gmpAppId;
      this.appVersion = settings.appInstanceId;
      this.dataCollection = settings.enabled;
      this.cachedEnabled = settings.analyticsEnabledFlag;
      this.installerPackage = settings.appVersion;
      this.ready = true;
      SafeParcelEvent extra = settings.config;
      if (extra != null) {
         BaseBundle metadata = extra.extras;
         if (metadata != null) {
            Object consentVal = metadata.get(StringDecoder.decode("", ""));
            if (consentVal instanceof Boolean) {
               this.bundleConsent = (Boolean)consentVal;
            }

            Object enabledVal = extra.extras.get(StringDecoder.decode("", ""));
            if (enabledVal instanceof Boolean) {
               this.bundleFlag = (Boolean)enabledVal;
            }
         }
      }

      // Rebuild the shared flag context when none exists or the application context changed.
      if (FlagValue.current == null) {
         // Checks again under the lock so that two threads racing here build only one FlagContext.
         Object lock = FlagValue.lock;
         synchronized (lock) {
            if (FlagValue.current == null) {
               synchronized (lock) {
                  FlagContext current = FlagValue.current;
                  Context applicationContext = this.context.getApplicationContext();
                  if (applicationContext == null) {
                     applicationContext = this.context;
                  }
                  if (current == null || current.context != applicationContext) {
                     // Before the new context is installed, the cached URI settings and the
                     // FlagProvider2 content observer are torn down, and FlagProvider2.instance is
                     // cleared.
                     UriSettingsCache.unregisterAll();
                     FlagValue.handleContentChange();
                     synchronized (FlagProvider2.class) {
                        FlagProvider2 holder = FlagProvider2.instance;
                        if (holder != null) {
                           Context holderContext = holder.context;
                           if (holderContext != null && holder.observer != null) {
                              holderContext.getContentResolver().unregisterContentObserver(FlagProvider2.instance.observer);
                           }
                        }
                        FlagProvider2.instance = null;
                     }
                     Supplier supplier = StringDecoder.memoize(new ContextFlagLoader(applicationContext));
                     FlagValue.current = new FlagContext(applicationContext, supplier);
                     // Goes up by one each time a new FlagContext is installed.
                     FlagValue.version.incrementAndGet();
                  }
               }
            }
         }
      }

      this.clock = DefaultClock.INSTANCE;
      // A supplied firstOpenTime wins; otherwise the time of construction is used.
      this.startTime = settings.firstOpenTime != null ? settings.firstOpenTime : System.currentTimeMillis();
      this.measurementHelper = new MeasurementConfig(this);
      PrefsStore settingsHelper = new PrefsStore(this);
      settingsHelper.complete();
      this.configManager = settingsHelper;
      Logger2 logger = new Logger2(this);
      // Until complete() runs here, getLogger's checkInitialized throws, so any later step that
      // logs must stay after this point.
      logger.complete();
      this.logger = logger;
      EventParamValidator utils = new EventParamValidator(this);
      utils.complete();
      this.utils = utils;
      EventHandler uploader = new EventHandler(this);
      this.uploader = new LogFormatter(uploader);
      this.dispatcher = new EventTimer(this);
      ScreenTracker metricsManager = new ScreenTracker(this);
      metricsManager.start();
      this.metricsManager = metricsManager;
      EventSink activityTracker = new EventSink(this);
      activityTracker.start();
      this.activityTracker = activityTracker;
      MainThreadDispatcher scheduler = new MainThreadDispatcher(this);
      scheduler.start();
      this.scheduler = scheduler;
      NoopTask sessionTracker = new NoopTask(this);
      sessionTracker.complete();
      this.sessionTracker = sessionTracker;
      TaskExecutor executor = new TaskExecutor(this);
      executor.complete();
      this.executor = executor;
      // True when no config was passed or its endTime is 0; lifecycle callbacks are registered
      // only then.
      boolean isMainProcess = settings.config == null || settings.config.endTime == 0L;

      if (this.context.getApplicationContext() instanceof Application) {
         EventSink activityTrackerInstance = this.getActivityTracker();
         if (activityTrackerInstance.manager.context.getApplicationContext() instanceof Application) {
            Application app = (Application)activityTrackerInstance.manager.context.getApplicationContext();
            // One callbacks object is created per tracker and reused afterwards.
            if (activityTrackerInstance.lifecycleCallbacks == null) {
               activityTrackerInstance.lifecycleCallbacks = new ActivityLifecycleTracker(activityTrackerInstance);
            }

            if (isMainProcess) {
               // Unregistering first keeps the same callbacks from being registered twice on the
               // Application, which would deliver each activity event twice.
               app.unregisterActivityLifecycleCallbacks(activityTrackerInstance.lifecycleCallbacks);
               app.registerActivityLifecycleCallbacks(activityTrackerInstance.lifecycleCallbacks);
               activityTrackerInstance.manager.getLogger().verboseLogger.log(StringDecoder.decode("", ""));
            }
         }
      } else {
         // With no Application context, no activity lifecycle callbacks are registered, and only a
         // warning is logged.
         this.getLogger().warnLogger.logMessage(StringDecoder.decode("", ""));
      }

      // The rest of the startup runs later on the task executor, after the constructor has
      // returned.
      this.executor.post(new StartupTask(this, settings));
   }

   /**
    * For components that carry a started flag. The exception message names the failing class.
    */
   public static final void checkComponent(LifecycleComponent component) {
      if (component == null) {
         throw new IllegalStateException(StringDecoder.decode("", ""));
      } else if (!component.started) {
         throw new IllegalStateException(StringDecoder.decode("", "") + component.getClass());
      }
   }

   /**
    * The same check for tasks, judged by isDone() instead of started.
    */
   public static final void checkInitialized(TrackedTask task) {
      if (task == null) {
         throw new IllegalStateException(StringDecoder.decode("", ""));
      } else if (!task.isDone()) {
         throw new IllegalStateException(StringDecoder.decode("", "") + task.getClass());
      }
   }

   public static MeasurementManager getInstance(Context ctx, SafeParcelEvent params, Long duration) {
      // A params object missing origin or tag is replaced by a copy that keeps startTime, endTime,
      // enabled, name and extras and passes null for the other arguments.
      if (params != null && (params.origin == null || params.tag == null)) {
         params = new SafeParcelEvent(params.startTime, params.endTime, params.enabled, params.name, null, null, params.extras, null);
      }

      Preconditions.checkNotNull(ctx);
      Preconditions.checkNotNull(ctx.getApplicationContext());
      // Only the first caller constructs. Later callers' params and duration are ignored, apart
      // from the extras override below.
      if (instance == null) {
         synchronized(MeasurementManager.class) {
            if (instance == null) {
               AppSettings settings = new AppSettings(ctx, params, duration);
               instance = new MeasurementManager(settings);
            }
         }
      } else if (params != null && params.extras != null && params.extras.containsKey(StringDecoder.decode("", ""))) {
         // An existing instance takes only the enabled Boolean from a later call's extras, and
         // only when the key is present.
         Preconditions.checkNotNull(instance);
         instance.cachedEnabled = params.extras.getBoolean(StringDecoder.decode("", ""));
      }

      Preconditions.checkNotNull(instance);
      return instance;
   }

   @Pure
   public final EventParamValidator getUtils() {
      if (this.utils == null) {
         throw new IllegalStateException(StringDecoder.decode("", ""));
      } else {
         return this.utils;
      }
   }

   public final boolean isAnalyticsEnabled() {
      if (!this.initialized) {
         throw new IllegalStateException(StringDecoder.decode("", ""));
      } else {
         this.getTaskExecutor().checkOnWorkerThread();
         // A cached true is returned at once. A cached false is reused for up to 1000 ms: false
         // computed at elapsedRealtime 5000 is returned at 5800 but computed again at 6200. A
         // lastActiveCheck of 0 forces evaluation.
         if (this.measurementActive != null && this.lastActiveCheck != 0L) {
            if (this.measurementActive) {
               return this.measurementActive;
            }

            if (Math.abs(SystemClock.elapsedRealtime() - this.lastActiveCheck) <= 1000L) {
               return this.measurementActive;
            }
         }

         this.lastActiveCheck = SystemClock.elapsedRealtime();
         boolean tempMeasurementActive = this.getUtils().checkPermission(StringDecoder.decode("", ""));
         // Active requires both permission checks, plus at least one of: an instant app, enabled
         // in measurementHelper, or both the receiver and the analytics service enabled.
         this.measurementActive = tempMeasurementActive && this.getUtils().checkPermission(StringDecoder.decode("", ""))
               && (InstantAppCache.isInstantApp2(this.context) || this.measurementHelper.isMeasurementEnabled() || EventParamValidator.isReceiverEnabled(this.context) && EventParamValidator.isAnalyticsServiceEnabled(this.context));

         if (this.measurementActive) {
            tempMeasurementActive = true;
            EventParamValidator validator = this.getUtils();
            String gmpAppId = this.getSettings().getGmpAppId();
            AppInfoCollector appInfo = this.getSettings();
            appInfo.checkStarted();
            // A failed identity check switches the result off only when the settings appId is also
            // empty; a non-empty appId keeps it on.
            if (!validator.isValidAppIdentity(gmpAppId, appInfo.appId)) {
               AppInfoCollector appInfo2 = this.getSettings();
               appInfo2.checkStarted();
               if (TextUtils.isEmpty(appInfo2.appId)) {
                  tempMeasurementActive = false;
               }
            }

            this.measurementActive = tempMeasurementActive;
         }

         return this.measurementActive;
      }
   }

   public final int getConsentState() {
      this.getTaskExecutor().checkOnWorkerThread();
      // Returns 0 for granted, or a code naming the first source that decided otherwise, in this
      // order: configured (1), bundleFlag true (2), not ready (8). After those, the first non-null
      // source decides: true gives 0, and false gives 3 for the stored opt-out flag, 4 for the
      // measurementHelper value, 5 for bundleConsent, 7 for cachedEnabled.
      if (this.measurementHelper.isConfigured()) {
         return 1;
      } else if (this.bundleFlag != null && this.bundleFlag) {
         return 2;
      } else {
         this.getTaskExecutor().checkOnWorkerThread();
         // The constructor sets ready to true, so 8 is returned only if ready has been cleared
         // since.
         if (!this.ready) {
            return 8;
         } else {
            Boolean optOutFlag = this.getSettingsHelper().getOptOutFlag();
            if (optOutFlag != null) {
               return optOutFlag ? 0 : 3;
            } else {
               MeasurementConfig config = this.measurementHelper;
               MiscUtils helper = config.manager.deviceInfo;
               String metaKey = StringDecoder.decode("", "");
               Boolean metaValue = config.getMetaBoolean(metaKey);
               if (metaValue != null) {
                  return metaValue ? 0 : 4;
               } else {
                  if (this.bundleConsent != null) {
                     return this.bundleConsent ? 0 : 5;
                  } else {
                     // When every source is null the result is 0, that is, granted.
                     return this.cachedEnabled != null ? (this.cachedEnabled ? 0 : 7) : 0;
                  }
               }
            }
         }
      }
   }

   @Pure
   public final PrefsStore getSettingsHelper() {
      if (this.configManager == null) {
         throw new IllegalStateException(StringDecoder.decode("", ""));
      } else {
         return this.configManager;
      }
   }

   /**
    * Always throws and never returns normally.
    */
   public static final void fail() {
      throw new IllegalStateException(StringDecoder.decode("", ""));
   }

   @Pure
   public final MainThreadDispatcher getScheduler2() {
      checkComponent(this.scheduler);
      return this.scheduler;
   }

   @Override
   @Pure
   public final Clock getClock() {
      return this.clock;
   }

   @Override
   @Pure
   public final MiscUtils getExecutor() {
      return this.deviceInfo;
   }

   /**
    * AtomicInteger lets callers on different threads increment the count without locking.
    */
   public final void incrementActivityCount() {
      this.activityCount.incrementAndGet();
   }

   @Override
   @Pure
   public final Context getContext() {
      return this.context;
   }

   @Override
   @Pure
   public final Logger2 getLogger() {
      checkInitialized(this.logger);
      return this.logger;
   }

   public final boolean isCachedEnabled() {
      return this.cachedEnabled != null && this.cachedEnabled;
   }

   public final boolean isConsentGranted() {
      // Only code 0 counts as granted; every other code, 1 and 2 included, means not granted.
      return this.getConsentState() == 0;
   }

   @Pure
   public final boolean isAppIdEmpty() {
      return TextUtils.isEmpty(this.appId);
   }

   @Pure
   public final EventTimer getDispatcher() {
      if (this.dispatcher == null) {
         throw new IllegalStateException(StringDecoder.decode("", ""));
      } else {
         return this.dispatcher;
      }
   }

   @Pure
   public final TaskExecutor getTaskExecutor() {
      checkInitialized(this.executor);
      return this.executor;
   }

   /**
    * Delegates to getTaskExecutor, so it throws in the same cases.
    */
   @Override
   public final TaskExecutor getScheduler() {
      return getTaskExecutor();
   }

   @Pure
   public final MeasurementConfig getMeasurementHelper() {
      return this.measurementHelper;
   }

   @Pure
   public final AccountChecker getAccountChecker() {
      checkInitialized(this.accountChecker);
      return this.accountChecker;
   }

   @Pure
   public final AppInfoCollector getSettings() {
      checkComponent(this.settings);
      return this.settings;
   }

   @Pure
   public final RecordStore getSessionManager() {
      checkComponent(this.sessionState);
      return this.sessionState;
   }

   @Pure
   public final LogFormatter getUploader() {
      // Returned without any started or initialized check, unlike most getters here.
      return this.uploader;
   }

   @Pure
   public final EventSink getActivityTracker() {
      checkComponent(this.activityTracker);
      return this.activityTracker;
   }

   @Pure
   public final NoopTask getSessionTracker() {
      checkInitialized(this.sessionTracker);
      return this.sessionTracker;
   }

   @Pure
   public final ScreenTracker getMetricsManager() {
      checkComponent(this.metricsManager);
      return this.metricsManager;
   }

   @Pure
   public final AnalyticsServiceClient getConsentManager() {
      checkComponent(this.consentManager2);
      return this.consentManager2;
   }
}
