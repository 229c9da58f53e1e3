/*
 * Supplies click, session and view signals for ads by forwarding to one of two delegates. The
 * primary is an ExtendedTaskFactory built by initDelegate; the secondary is the shared
 * SignalService fetched in run. The constructor reads feature flags and may check cached assets,
 * then runs run either on a background executor or inline. run fills a delegate, counts down
 * initLatch, and clears context and config. The signal getters block on awaitInit before choosing
 * a delegate through getActiveDelegate. Touch and motion events that arrive while no delegate
 * exists are queued in pendingEvents and replayed on the next call that finds one.
 */
package ads.webview;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import app.core2.AdConfig;
import app.core2.AnalyticsLogger;
import app.core2.BackgroundExecutors;
import app.core2.BooleanFlag;
import app.core2.CacheEntry2;
import app.core2.ClickSignalProvider;
import app.core2.ConstantTable;
import app.core2.DatabaseCache;
import app.core2.ExtendedTaskFactory;
import app.core2.FlagUtils;
import app.core2.Logger2;
import app.core2.ObjectUtils;
import app.core2.SignalService;
import app.core2.DensityUtil;

import app.remote2.AdSdk;
import app.remote2.SessionHolder;

import app.core2.CallbackAdapter;
import app.text.StringDecoder;
import app.util.WebUtils;

import java.io.File;
import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public final class AdSignalsManager implements Runnable, ClickSignalProvider {
   /**
    * Kept for the object's lifetime, unlike context, which run nulls. AsyncLoader reads it after
    * init has finished.
    */
   public final Context appContext;
   /**
    * Set to null at the end of run. Code that still needs the version later, such as AsyncLoader,
    * reads originalConfig instead.
    */
   public AdConfig config;
   /**
    * 1 picks the primary delegate and 2 the secondary. run lowers it to 1 when the secondary
    * service fails or hasn't refreshed.
    */
   public int delegateMode;
   public final AdConfig originalConfig;
   /**
    * Held in atomic references because the init thread writes them while caller threads read them.
    */
   public final AtomicReference primaryDelegate = new AtomicReference();
   public final AtomicReference secondaryDelegate = new AtomicReference();
   /**
    * Result of checkCachedAssets. It is computed in the constructor or in run, depending on
    * CHECK_ASSETS_IN_RUN.
    */
   public boolean remoteAvailable;
   public Context context;
   public final ExecutorService executor;
   /**
    * Released once, in run's finally block, so awaitInit callers wake even when init throws.
    */
   public final CountDownLatch initLatch;
   public final AnalyticsLogger signalProvider;
   public final boolean useCachedFlag;
   public final boolean useLazyInit;
   public final boolean useSecondaryDelegate;
   /**
    * Each entry is an Object[]: length 1 holds a MotionEvent, and length 3 holds boxed x, y and
    * action from trackTouchDeprecated.
    */
   public final Vector pendingEvents;

   public AdSignalsManager(Context context, AdConfig config) {
      this.pendingEvents = new Vector();
      this.initLatch = new CountDownLatch(1);
      this.context = context;
      this.appContext = context;
      this.config = config;
      this.originalConfig = config;
      // Shared with the AnalyticsLogger created below and with AsyncLoader, which run queues on
      // it.
      this.executor = Executors.newCachedThreadPool();
      BooleanFlag flag = ConstantTable.SIGNAL_LAZY_INIT;
      AdSdk sdk = AdSdk.INSTANCE;
      this.useLazyInit = ((Boolean)sdk.flags.get(flag)).booleanValue();
      this.signalProvider = AnalyticsLogger.create(context, this.executor, this.useLazyInit);
      flag = ConstantTable.USE_SECONDARY_DELEGATE;
      boolean enabled;
      if(!((Boolean)sdk.flags.get(flag)).booleanValue()) {
         enabled = false;
      } else {
         enabled = true;
      }

      this.useSecondaryDelegate = enabled;
      flag = ConstantTable.USE_CACHED_FLAG;
      if(!((Boolean)sdk.flags.get(flag)).booleanValue()) {
         enabled = false;
      } else {
         enabled = true;
      }

      this.useCachedFlag = enabled;
      flag = ConstantTable.PREFER_SECONDARY_DELEGATE;
      if(((Boolean)sdk.flags.get(flag)).booleanValue()) {
         this.delegateMode = 2;
      } else {
         this.delegateMode = 1;
      }

      flag = ConstantTable.CHECK_ASSETS_IN_RUN;
      // With the flag off, the asset check runs here on the constructing thread. With it on, run
      // does the check instead.
      if(!((Boolean)sdk.flags.get(flag)).booleanValue()) {
         this.remoteAvailable = this.checkCachedAssets();
      }

      flag = ConstantTable.INIT_IN_BACKGROUND;
      // On the main thread, run is always moved to the background executor. Off the main thread,
      // it runs inline, so the constructor returns with init already finished.
      if(((Boolean)sdk.flags.get(flag)).booleanValue()) {
         BackgroundExecutors.DEFAULT_EXECUTOR.execute(this);
      } else {
         DensityUtil threadUtils = SessionHolder.INSTANCE.config;
         if(DensityUtil.isOnMainThread()) {
            BackgroundExecutors.DEFAULT_EXECUTOR.execute(this);
         } else {
            this.run();
         }
      }

   }

   /**
    * Blocks until run's finally block counts the latch down. An interrupt returns false, which
    * makes the signal getters return an empty string.
    */
   public final boolean awaitInit() {
      boolean ready;
      try {
         this.initLatch.await();
         ready = true;
      } catch (InterruptedException e) {
         Logger2.warnWithThrowable(StringDecoder.decode("", ""), e);
         ready = false;
      }

      return ready;
   }

   /**
    * Looks up cache entry 1 under DatabaseCache.LOCK. It logs one event code for each outcome (no
    * entry, first file missing, second file missing, both present) with the start time. Only the
    * last outcome returns true.
    */
   public final boolean checkCachedAssets() {
      Context context = this.context;
      AnalyticsLogger logger = this.signalProvider;
      CallbackAdapter callback = new CallbackAdapter(logger, 2);
      Context cacheContext = this.context;
      int abi = ObjectUtils.checkDeviceAbi(context, logger);
      boolean cacheOption = ((Boolean)AdSdk.INSTANCE.flags.get(ConstantTable.ASSET_CACHE_OPTION)).booleanValue();
      DatabaseCache cache = new DatabaseCache(cacheContext, abi, callback, cacheOption);
      long start = System.currentTimeMillis();
      // Both files of the cached entry must be present.
      synchronized(DatabaseCache.LOCK) {
         CacheEntry2 entry = cache.getEntry(1);
         if(entry == null) {
            cache.logEvent(4025, start);
         } else {
            File directory = cache.getDirectory(entry.getKey());
            String fileName = StringDecoder.decode("", "");
            if(!(new File(directory, fileName)).exists()) {
               cache.logEvent(4026, start);
            } else {
               fileName = StringDecoder.decode("", "");
               if((new File(directory, fileName)).exists()) {
                  cache.logEvent(5019, start);
                  return true;
               }

               cache.logEvent(4027, start);
            }
         }

         return false;
      }
   }

   /**
    * Prefers the application context and falls back to the given context when
    * getApplicationContext returns null.
    */
   public static final Context getAppContext(Context context) {
      Context applicationContext = context.getApplicationContext();
      if(applicationContext != null) {
         context = applicationContext;
      }

      return context;
   }

   /**
    * Mirrors the choice made in run. Example: useSecondaryDelegate true, remoteAvailable false and
    * delegateMode 2 forces mode 1, so the primary is returned. The result is null while the chosen
    * reference is still unset, and every caller checks for that.
    */
   public final ClickSignalProvider getActiveDelegate() {
      boolean secondaryEnabled = this.useSecondaryDelegate;
      boolean useSecondary = true;
      boolean forcePrimary;
      if(secondaryEnabled && !this.remoteAvailable) {
         forcePrimary = true;
      } else {
         forcePrimary = false;
      }

      int mode;
      if(forcePrimary) {
         mode = 1;
      } else {
         mode = this.delegateMode;
      }

      // Mode 2 selects the secondary delegate.
      if(mode != 2) {
         useSecondary = false;
      }

      ClickSignalProvider delegate;
      if(useSecondary) {
         delegate = (ClickSignalProvider)this.secondaryDelegate.get();
      } else {
         delegate = (ClickSignalProvider)this.primaryDelegate.get();
      }

      return delegate;
   }

   /**
    * Reads this.config, so it works only until run's finally block nulls config. FlagUtils.prepare
    * is called before the factory is built, and the factory is then published as the primary
    * delegate.
    */
   public final void initDelegate(boolean forceLoad) {
      String versionName = this.config.versionName;
      Context targetContext = getAppContext(this.context);
      int taskType = ExtendedTaskFactory.TYPE;
      FlagUtils.prepare(targetContext, forceLoad);
      ExtendedTaskFactory factory = new ExtendedTaskFactory(targetContext, versionName, forceLoad);
      this.primaryDelegate.set(factory);
   }

   /**
    * Replays queued events in arrival order to the current delegate, then empties the queue.
    * Entries of any length other than 1 or 3 are dropped. Callers flush before forwarding their
    * own event, so older events reach the delegate first.
    */
   public final void flushPendingEvents() {
      ClickSignalProvider delegate = this.getActiveDelegate();
      if(!this.pendingEvents.isEmpty() && delegate != null) {
         Iterator iterator = this.pendingEvents.iterator();

         while(iterator.hasNext()) {
            Object[] event = (Object[])iterator.next();
            int length = event.length;
            if(length == 1) {
               delegate.recordMotionEvent((MotionEvent)event[0]);
            } else if(length == 3) {
               delegate.trackTouchDeprecated(((Integer)event[0]).intValue(), ((Integer)event[1]).intValue(), ((Integer)event[2]).intValue());
            }
         }

         this.pendingEvents.clear();
      }

   }

   /**
    * With no delegate yet, the view is not queued and the registration is lost.
    */
   @Override
   public final void registerView(View view) {
      ClickSignalProvider delegate = this.getActiveDelegate();
      if(delegate != null) {
         delegate.registerView(view);
      }

   }

   /**
    * Without a delegate, the event is queued, and the next call that finds a delegate replays it.
    */
   @Override
   public final void recordMotionEvent(MotionEvent event) {
      ClickSignalProvider delegate = this.getActiveDelegate();
      if(delegate != null) {
         this.flushPendingEvents();
         delegate.recordMotionEvent(event);
      } else {
         this.pendingEvents.add(new Object[]{event});
      }

   }

   @Override
   public final void run() {
      try {
         AdSdk sdk = AdSdk.INSTANCE;
         // With the flag on, the asset check runs here rather than in the constructor.
         if(((Boolean)sdk.flags.get(ConstantTable.CHECK_ASSETS_IN_RUN)).booleanValue()) {
            this.remoteAvailable = this.checkCachedAssets();
         }

         boolean isLocal = this.config.isLocal;
         boolean ignoreLocal = ((Boolean)sdk.flags.get(ConstantTable.IGNORE_LOCAL_FLAG)).booleanValue();
         boolean forceLoad = false;
         // Forced loading applies only when the config is local and IGNORE_LOCAL_FLAG is off.
         if(!ignoreLocal && isLocal) {
            forceLoad = true;
         }

         // Same selection as getActiveDelegate. When the primary is chosen only because assets are
         // missing, delegateMode is still 2. AsyncLoader then refreshes the shared SignalService
         // in the background, while signals use the primary for now.
         if((this.useSecondaryDelegate && !this.remoteAvailable ? 1 : this.delegateMode) == 1) {
            this.initDelegate(forceLoad);
            if(this.delegateMode == 2) {
               this.executor.execute(new AsyncLoader(this, forceLoad));
            }
         } else {
            long start = System.currentTimeMillis();
            try {
               String versionName = this.config.versionName;
               Context targetContext = getAppContext(this.context);
               boolean lazyInit = this.useLazyInit;
               SignalService service;
               synchronized(SignalService.class) {
                  service = SignalService.getInstance(versionName, targetContext, Executors.newCachedThreadPool(), forceLoad, lazyInit);
               }

               // Published before the refresh check. If the check fails, the reference stays set,
               // but mode 1 makes getActiveDelegate pick the primary.
               this.secondaryDelegate.set(service);
               if(this.useCachedFlag) {
                  boolean hasRefreshed;
                  synchronized(service) {
                     hasRefreshed = service.hasRefreshed;
                  }

                  // A service that hasn't refreshed yet is passed over in favour of the primary
                  // delegate.
                  if(!hasRefreshed) {
                     this.delegateMode = 1;
                     this.initDelegate(forceLoad);
                  }
               }
            } catch (NullPointerException e) {
               // Any NullPointerException while getting the service falls back to the primary
               // delegate and logs the elapsed milliseconds.
               this.delegateMode = 1;
               this.initDelegate(forceLoad);
               this.signalProvider.logException(2031, System.currentTimeMillis() - start, e);
            }
         }
      } finally {
         // Runs even when init throws, so no awaitInit caller waits forever. After this, context
         // and config are null, and initDelegate can no longer be called.
         this.initLatch.countDown();
         this.context = null;
         this.config = null;
      }
   }

   @Override
   public final void trackTouchDeprecated(int x, int y, int action) {
      ClickSignalProvider delegate = this.getActiveDelegate();
      if(delegate != null) {
         this.flushPendingEvents();
         delegate.trackTouchDeprecated(x, y, action);
      } else {
         // Boxed into a three-element array, matching the length-3 case in flushPendingEvents.
         this.pendingEvents.add(new Object[]{Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(action)});
      }

   }

   @Override
   public final String getClickSignal(Context context, String clickString, View view, Activity activity) {
      String signal;
      // Returns an empty string when waiting is interrupted or init left no delegate.
      if(this.awaitInit()) {
         ClickSignalProvider delegate = this.getActiveDelegate();
         if(((Boolean)AdSdk.INSTANCE.flags.get(ConstantTable.LOG_VIEW_DEBUG_INFO)).booleanValue()) {
            WebUtils webUtils = AdServices.INSTANCE.webUtils;
            WebUtils.logViewDebugInfo(view, 4);
         }

         if(delegate != null) {
            this.flushPendingEvents();
            Context applicationContext = context.getApplicationContext();
            if(applicationContext == null) {
               applicationContext = context;
            }

            signal = delegate.getClickSignal(applicationContext, clickString, view, activity);
            return signal;
         }
      }

      signal = "";
      return signal;
   }

   /**
    * Same as getClickSignal with no activity.
    */
   @Override
   public final String getEncryptedSignal(Context context, String clickString, View view) {
      return this.getClickSignal(context, clickString, view, null);
   }

   @Override
   public final String getSessionSignal(Context context) {
      String signal;
      if(this.awaitInit()) {
         ClickSignalProvider delegate = this.getActiveDelegate();
         if(delegate != null) {
            this.flushPendingEvents();
            Context applicationContext = context.getApplicationContext();
            if(applicationContext == null) {
               applicationContext = context;
            }

            signal = delegate.getSessionSignal(applicationContext);
            return signal;
         }
      }

      signal = "";
      return signal;
   }

   @Override
   public final String getViewSignal(Context context, View view, Activity activity) {
      String signal;
      // Only this getter can skip waiting for init. With the flag off, it returns an empty string
      // if run hasn't set a delegate yet. Unlike the other getters, it never flushes pending
      // events and passes the context through unchanged.
      if(((Boolean)AdSdk.INSTANCE.flags.get(ConstantTable.AWAIT_INIT_FOR_VIEW_SIGNAL)).booleanValue()) {
         if(this.awaitInit()) {
            ClickSignalProvider delegate = this.getActiveDelegate();
            if(((Boolean)AdSdk.INSTANCE.flags.get(ConstantTable.LOG_VIEW_DEBUG_INFO)).booleanValue()) {
               WebUtils webUtils = AdServices.INSTANCE.webUtils;
               WebUtils.logViewDebugInfo(view, 2);
            }

            if(delegate != null) {
               signal = delegate.getViewSignal(context, view, activity);
               return signal;
            }
         }
      } else {
         ClickSignalProvider delegate = this.getActiveDelegate();
         if(((Boolean)AdSdk.INSTANCE.flags.get(ConstantTable.LOG_VIEW_DEBUG_INFO)).booleanValue()) {
            WebUtils webUtils = AdServices.INSTANCE.webUtils;
            WebUtils.logViewDebugInfo(view, 2);
         }

         if(delegate != null) {
            signal = delegate.getViewSignal(context, view, activity);
            return signal;
         }
      }

      signal = "";
      return signal;
   }
}
