/*
 * Routes analytics events and id lookups either to a connected remote service held in serviceRef
 * or to a singleton found by reflection through the context class loader. isAvailable gates the
 * event and id methods, and isDynamiteLoadable then picks the route: service calls run under the
 * serviceRef lock, while the reflective route loads moduleInstance once and caches Method objects
 * by bare name in methodCache. handleFailure is the shared error sink, and a failure flagged as
 * event-related sets disabled, which makes isAvailable return false from then on. Timed id lookups
 * run on a lazily built thread pool.
 */
package app.core2;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.dynamite.DynamiteModule;

import java.lang.reflect.Method;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.GuardedBy;

import ads.clicks.TaskRunnable;
import app.common.AvailabilityChecker;
import app.remote2.AdSdk;
import app.remote2.SessionHolder;
import app.util.DebugLog;
import stringtable.StringDecoder;

/** Helper methods to call dynamite side. */
@ParametersAreNonnullByDefault
public final class DynamiteBridge {

  /**
   * Filled once by getExecutor; the first pool stored wins.
   */
  public final AtomicReference executorRef = new AtomicReference<>(null);
  /**
   * Guards cachedAppId in getAppId, which also nests the serviceRef lock inside it.
   */
  public final Object appIdLock = new Object();

  // Locking Hint: Only use [ cachedAppId, cachedAppInstanceId ] with gmpAppIdLock
  @GuardedBy("gmpAppIdLock")
  public String cachedAppId = null;
  @GuardedBy("gmpAppIdLock")
  public String cachedAppInstanceId = null;

  /**
   * Set only by handleFailure with isEvent true and never cleared in this class; once set,
   * isAvailable returns false and handleFailure stops logging.
   */
  public final AtomicBoolean disabled = new AtomicBoolean(false);
  /**
   * -1 means not yet checked, 0 unavailable, 1 available; isAvailable computes it once and reuses
   * it.
   */
  public final AtomicInteger moduleStatus = new AtomicInteger(-1);
  /**
   * Singleton returned by the static factory that loadInstance calls; every reflective invoke uses
   * it as the receiver.
   */
  public final AtomicReference moduleInstance = new AtomicReference(null);
  public final AtomicReference helperRef = new AtomicReference<>(null);

  // A map of the function names to java.lang.reflect.Method objects that dynamically
  // call the corresponding functions in the dynamite module.
  public final ConcurrentHashMap methodCache = new ConcurrentHashMap(9);

  // Locking Hint: Only use [ pendingTasks ] with proxyReference
  public final AtomicReference serviceRef = new AtomicReference<>(null);
  /**
   * Holds tasks made while no service is set; with 20 already waiting, offer returns false and the
   * task is dropped.
   */
  @GuardedBy("proxyReference") public final ArrayBlockingQueue pendingTasks = new ArrayBlockingQueue(20);
  public final Object pendingLock = new Object();

  /**
   * Returns true only when the enabled flag is on, the module value is at least the minVersion
   * flag, and either the class-loader check is off or the probed class is absent. For example,
   * with the flags on, a value of 5 against a minimum of 3, and the class missing, the result is
   * true.
   */
  public static final boolean isDynamiteLoadable(Context context) {
    if ((Boolean) AdSdk.instance.flags.get(ConstantTable.dynamiteEnabled)) {
      if (DynamiteModule.a(context, StringDecoder.decode("", "")) >= (Integer) AdSdk.instance
          .flags
          .get(ConstantTable.minVersion)) {
        if ((Boolean) AdSdk.instance.flags.get(ConstantTable.checkClassLoader)) {
          try {
            // Finding the class in the app's own loader makes this return false, so the reflective
            // route is taken.
            context
                .getClassLoader()
                .loadClass(StringDecoder.decode("", ""));
            return false;
          } catch (ClassNotFoundException e) {
            return true;
          }
        } else {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Invokes the one-String-argument method named paramName on moduleInstance, passing methodName
   * as its argument.
   */
  public final void callWithParam(Context context, String methodName, String paramName) {
    if (loadInstance(context, StringDecoder.decode("", ""), this.moduleInstance, true)) {
      // methodCache is keyed by name alone and shared with findMethod and sendEventToModule, so
      // one name must not be used with two signatures.
      Method method = (Method) methodCache.get(paramName);
      if (method == null) {
        try {
          method =
              context
                  .getClassLoader()
                  .loadClass(StringDecoder.decode("", ""))
                  .getDeclaredMethod(paramName, String.class);
          methodCache.put(paramName, method);
        } catch (Exception e) {
          // isEvent is false, so failures here are logged but never disable the bridge.
          handleFailure(paramName, false);
          method = null;
        }
      }
      try {
        method.invoke(moduleInstance.get(), methodName);
        DebugLog.logChunked(StringDecoder.decode("", "") + paramName + StringDecoder.decode("", "") + methodName);
      } catch (Exception e) {
        handleFailure(paramName, false);
      }
    }
  }

  /**
   * Builds one Bundle and sends it either as a queued task to the service or by a three-argument
   * reflective call.
   */
  public final void sendEventToModule(Context context, String eventName, String timestamp, Bundle params) {
    if (!isAvailable(context)) {
      return;
    }
    Bundle bundle = new Bundle();
    try {
      // A null or non-numeric timestamp is logged and the long key is left out; for example "1700"
      // stores 1700L, while "abc" stores nothing.
      bundle.putLong(StringDecoder.decode("", ""), Long.parseLong(timestamp));
    } catch (NullPointerException | NumberFormatException e) {
      Logger2.errorWithThrowable(StringDecoder.decode("", "").concat(String.valueOf(timestamp)), e);
    }
    // Only for this one event name is an extra int flag of 1 added.
    if (StringDecoder.decode("", "").equals(eventName)) {
      bundle.putInt(StringDecoder.decode("", ""), 1);
    }
    // Caller params are merged last, so they replace any key of the same name set above.
    if (params != null) {
      bundle.putAll(params);
    }
    // On the service route the call is wrapped in a task and either runs at once or waits in
    // pendingTasks.
    if (isDynamiteLoadable(context)) {
      Base64Buffer task =
          new Base64Buffer(eventName, bundle, 1);
      enqueueTask(StringDecoder.decode("", ""), task);
      return;
    }
    // Reflective route: the cached method takes a fixed string, the event name and the bundle.
    if (loadInstance(context, StringDecoder.decode("", ""), moduleInstance, true)) {
      Method method = (Method) methodCache.get(StringDecoder.decode("", ""));
      if (method == null) {
        try {
          method =
              context
                  .getClassLoader()
                  .loadClass(StringDecoder.decode("", ""))
                  .getDeclaredMethod(
                      StringDecoder.decode("", ""),
                      String.class,
                      String.class,
                      Bundle.class);
          methodCache.put(StringDecoder.decode("", ""), method);
        } catch (Exception e) {
          // isEvent is true here, so a failed lookup or invoke disables the whole bridge.
          handleFailure(StringDecoder.decode("", ""), true);
          method = null;
        }
      }
      try {
        method.invoke(moduleInstance.get(), StringDecoder.decode("", ""), eventName, bundle);
      } catch (Exception e) {
        handleFailure(StringDecoder.decode("", ""), true);
      }
    }
  }

  /**
   * Logs the failing name once per call until the bridge is disabled, after which every failure is
   * ignored.
   */
  public final void handleFailure(String paramName, boolean isEvent) {
    if (disabled.get()) {
      return;
    }
    Logger2.warnChunked(StringDecoder.decode("", "") + paramName + StringDecoder.decode("", ""));
    // Only failures the caller marks as event-related switch the bridge off.
    if (isEvent) {
      Logger2.warnChunked(
          StringDecoder.decode("", ""));
      disabled.set(true);
    }
  }

  /**
   * Holding the serviceRef lock makes the service check and the run-or-queue decision a single
   * step with respect to the other blocks that lock serviceRef.
   */
  public final void enqueueTask(String methodName, RemoteCallback3 params) {
    synchronized (serviceRef) {
      FutureTask task = new FutureTask(new TaskRunnable(this, params, methodName, 1), null);
      // With a service present, the task runs synchronously on the caller's thread.
      if (serviceRef.get() != null) {
        task.run();
      } else {
        pendingTasks.offer(task);
      }
    }
  }

  /**
   * Returns true when instanceRef already holds an object or one is installed now; returns false
   * only when loading, lookup or invocation throws.
   */
  public final boolean loadInstance(
      Context context,
      String className,
      AtomicReference instanceRef,
      boolean disableOnFail) {
    if (instanceRef.get() == null) {
      try {
        Class clazz =
            context
                .getClassLoader()
                .loadClass(className);
        Method getInstanceMethod =
            clazz.getDeclaredMethod(StringDecoder.decode("", ""), Context.class);
        // The receiver is null, so the looked-up method must be static and take a Context.
        Object instance = getInstanceMethod.invoke(null, context);
        // If another thread installs its instance first, the compareAndSet fails, the loop ends
        // once the reference is non-null, and that thread's instance is kept while this one is
        // discarded.
        do {
          if (instanceRef.compareAndSet(null, instance)) {
            return true;
          }
        } while (instanceRef.get() == null);
      } catch (Exception e) {
        // disableOnFail decides whether a load failure switches the bridge off.
        handleFailure(StringDecoder.decode("", ""), disableOnFail);
        return false;
      }
    }
    return true;
  }

  /**
   * Returns null when the bridge is unavailable, when no service is set, or when the call fails.
   */
  public final String getInstanceId(Context context) {
    if (!isAvailable(context)) {
      return null;
    }
    // The service's timestamp is returned in decimal form, so 42L becomes "42".
    if (isDynamiteLoadable(context)) {
      String tag = StringDecoder.decode("", "");
      IRemoteAppService service;
      synchronized (serviceRef) {
        service = (IRemoteAppService) serviceRef.get();
        Long timestamp = null;
        if (service != null) {
          try {
            timestamp = service.getTimestamp();
          } catch (Exception ex) {
            handleFailure(tag, false);
          }
        }
        // A null timestamp covers both a missing service and a call that threw.
        if (timestamp != null) {
          return Long.toString(timestamp);
        } else {
          return null;
        }
      }
    } else {
      Object result =
          callMethodByName(
              StringDecoder.decode(
                  "", ""),
              context);
      return result != null ? result.toString() : null;
    }
  }

  /**
   * A negative timeoutMs flag means a direct call with no wait limit; zero or more means the call
   * runs on the pool and is waited on for that many milliseconds.
   */
  public final String getAppIdWithTimeout(Context context) {
    if (!isAvailable(context)) {
      return null;
    }

    long timeoutMs = (Long) AdSdk.instance.flags.get(ConstantTable.timeoutMs);
    if (isDynamiteLoadable(context)) {
      try {
        // Called directly on the caller's thread under the serviceRef lock.
        if (timeoutMs < 0) {
          String tag = StringDecoder.decode("", "");
          String currentScreenName = null;
          synchronized (serviceRef) {
            IRemoteAppService service = (IRemoteAppService) serviceRef.get();
            if (service != null) {
              try {
                currentScreenName = service.getGmpAppId();
              } catch (Exception ex) {
                handleFailure(tag, false);
              }
            }
          }
          return currentScreenName;
        } else {
          // On timeout the submitted task keeps running on the pool; only the wait is abandoned.
          return (String) getExecutor()
              .submit(new ClientCallable(this, 0))
              .get(timeoutMs, TimeUnit.MILLISECONDS);
        }
      } catch (TimeoutException e) {
        // A timeout returns this fixed string rather than null, so callers can tell a slow lookup
        // from a failed one.
        return StringDecoder.decode("", "");
      } catch (Exception e) {
        return null;
      }
    } else {
      if (timeoutMs < 0) {
        return (String)
            callMethodByName(
                StringDecoder.decode("", ""),
                context);
      }
      Future future = getExecutor().submit(new ContextTask(this, context));
      try {
        return (String) future.get(timeoutMs, TimeUnit.MILLISECONDS);
      } catch (TimeoutException e) {
        return StringDecoder.decode("", "");
      } catch (Exception e) {
        return null;
      }
    }
  }

  /**
   * Caches the first non-null result under appIdLock; a null result is not cached, so the next
   * call tries again.
   */
  public final String getAppId(Context context) {
    if (!isAvailable(context)) {
      return null;
    }
    synchronized (appIdLock) {
      // Lock order is appIdLock then serviceRef; code that takes both must keep that order.
      if (cachedAppId != null) {
        return cachedAppId;
      }

      if (isDynamiteLoadable(context)) {
        String tag = StringDecoder.decode("", "");
        String currentScreenName = cachedAppId;
        // currentScreenName starts as cachedAppId, which is null at this point, so a missing
        // service or a failing call leaves it null.
        synchronized (serviceRef) {
          IRemoteAppService service = (IRemoteAppService) serviceRef.get();
          if (service != null) {
            try {
              currentScreenName = service.getCurrentScreenName();
            } catch (Exception ex) {
              handleFailure(tag, false);
            }
          }
        }
        // Assigned even when null, which leaves the cache empty.
        cachedAppId = currentScreenName;
      } else {
        cachedAppId =
            (String)
                callMethodByName(
                    StringDecoder.decode("", ""),
                    context);
      }
      return cachedAppId;
    }
  }

  /**
   * Packs the method name, event name and index into a Bundle and sends it under a fixed event
   * name.
   */
  public final void logTrackedEvent(
      Context context, String className, String methodName, String eventName, int paramIndex) {
    if (!isAvailable(context)) {
      return;
    }
    Bundle params = new Bundle();
    params.putString(StringDecoder.decode("", ""), methodName);
    params.putString(StringDecoder.decode("", ""), eventName);
    params.putInt(StringDecoder.decode("", ""), paramIndex);
    // className goes into the timestamp position, so sendEventToModule parses it as a long and
    // leaves the long key out when it is not numeric.
    sendEventToModule(context, StringDecoder.decode("", ""), className, params);
    DebugLog.logChunked(StringDecoder.decode("", "") + eventName + StringDecoder.decode("", "") + paramIndex);
  }

  /**
   * Gives false when the enabled flag is off or the bridge is disabled, and true at once when
   * skipCheck is set.
   */
  public final boolean isAvailable(Context context) {
    if (!((Boolean) AdSdk.instance.flags.get(ConstantTable.enabled)) || disabled.get()) return false;
    if ((Boolean) AdSdk.instance.flags.get(ConstantTable.skipCheck)) return true;
    // Two threads may both run this check at the same time, each storing its own result.
    if (moduleStatus.get() == -1) {
      DensityUtil config = SessionHolder.INSTANCE.config;
      if (!DeviceUtils.isGooglePlayAvailable(context, 12451000)) {
        int avail = AvailabilityChecker.INSTANCE.checkAvailability(context, 12451000);
        // When the first check fails, AvailabilityChecker results 0 and 2 mark the module
        // unavailable and any other result marks it available; both checks use the same minimum of
        // 12451000.
        if (avail == 0 || avail == 2) {
          Logger2.warnChunked(StringDecoder.decode("", ""));
          moduleStatus.set(0);
        } else {
          moduleStatus.set(1);
        }
      } else {
        moduleStatus.set(1);
      }
    }
    return moduleStatus.get() == 1;
  }

  /**
   * Calls a no-argument method by name on moduleInstance and returns its result, or null when
   * loading or invoking fails.
   */
  public final Object callMethodByName(String methodName, Context context) {
    if (!loadInstance(context, StringDecoder.decode("", ""), moduleInstance, true)) return null;
    Method method = findMethod(context, methodName);
    try {
      return method.invoke(moduleInstance.get());
    } catch (Exception e) {
      // Unlike findMethod, an invoke failure here disables the bridge.
      handleFailure(methodName, true);
      return null;
    }
  }

  /**
   * Looks up a no-argument method on a fixed class and caches it by name; returns null on failure
   * without disabling the bridge.
   */
  public final Method findMethod(Context context, String methodName) {
    Method method = (Method) methodCache.get(methodName);
    if (method == null) {
      try {
        method =
            context
                .getClassLoader()
                .loadClass(StringDecoder.decode("", ""))
                .getDeclaredMethod(methodName);
        methodCache.put(methodName, method);
      } catch (Exception e) {
        handleFailure(methodName, false);
        method = null;
      }
    }
    return method;
  }

  public final ExecutorService getExecutor() {
    if (executorRef.get() == null) {
      // Core and maximum size both come from poolSize, so the pool keeps a fixed number of
      // threads, and the LinkedBlockingQueue has no bound, so extra tasks wait instead of being
      // rejected.
      ThreadPoolExecutor poolExecutor =
          new ThreadPoolExecutor(
              (Integer) AdSdk.instance.flags.get(ConstantTable.poolSize),
              (Integer) AdSdk.instance.flags.get(ConstantTable.poolSize),
              1L,
              TimeUnit.MINUTES,
              new LinkedBlockingQueue(),
              new NamedThreadFactory(StringDecoder.decode("", "")));
      // A pool that loses the compareAndSet race is not stored; callers always receive the stored
      // one.
      do {
        if (executorRef.compareAndSet(null, poolExecutor)) {
          break;
        }
      } while (executorRef.get() == null);
    }
    return (ExecutorService) executorRef.get();
  }

  /**
   * The event name goes into the timestamp position and no extra params are sent.
   */
  public final void logEventWithName(Context context, String eventName) {
    sendEventToModule(context, StringDecoder.decode("", ""), eventName, null);
  }

  /**
   * Same shape as logEventWithName, differing only in the fixed event name sent.
   */
  public final void logEventByName(Context context, String eventName) {
    sendEventToModule(context, StringDecoder.decode("", ""), eventName, null);
  }
}
