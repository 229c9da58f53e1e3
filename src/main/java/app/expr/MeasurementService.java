/*
 * Process-wide client for a remote measurement service, created once through getInstance with
 * double-checked locking. The constructor settles appId and sessionId, builds a single-thread
 * executor and, unless the dependency check disables the service, queues a RemoteInitTask and
 * registers activity lifecycle callbacks. Each query submits an ExecutionTask carrying a
 * BundleResult, then blocks on awaitBundle with a timeout and falls back to a default. The
 * volatile service field and the disabled flag are shared with those tasks.
 */
package app.expr;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.base.Preconditions;
import app.measurement.ResourceUtils;
import events.EventDispatcher;
import util.StringDecoder;

public final class MeasurementService {
  /**
   * Volatile so the unsynchronized first check in getInstance sees a fully constructed instance.
   */
  public static volatile MeasurementService instance;
  public final String appId;
  public final String sessionId;
  public final EventDispatcher eventDispatcher;
  public final app.time.DefaultClock clock;
  /**
   * Incremented on each fallback id in generateEventId, so two fallbacks with the same seed still
   * return different values.
   */
  public int sequence;
  public final ExecutorService executor;
  public boolean disabled;
  public volatile IMeasurementService service;
  public final ArrayList pendingTasks;

  public MeasurementService(
      Context context, String appId, String sessionId, String configKey, Bundle bundleOfMutation) {
    if (appId != null && isConfigured(sessionId, configKey)) {
      this.appId = appId;
    } else {
      this.appId = StringDecoder.decode("", "");
    }
    this.clock = app.time.DefaultClock.INSTANCE;
    // One core and one maximum thread with an unbounded queue, so tasks run one at a time in
    // submission order.
    ThreadPoolExecutor threadPoolExecutor =
        new ThreadPoolExecutor(
            1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new MeasurementThreadFactory());
    // Lets the idle thread end after 60 seconds; a new one starts when the next task arrives.
    threadPoolExecutor.allowCoreThreadTimeOut(true);
    // The wrapper hides the ThreadPoolExecutor setters, so code holding executor cannot resize the
    // pool.
    this.executor = Executors.unconfigurableExecutorService(
                threadPoolExecutor);
    this.eventDispatcher = new EventDispatcher(this);
    this.pendingTasks = new ArrayList();
    // Disables itself when the resource value is present but the required class cannot be loaded.
    checkDependency: {
      boolean found;
      try {
        String resourcePackage = ResourceUtils.getResourcePackageName2(context);
        StringDecoder.decode("", "");
        // A missing resource, or an IllegalStateException during the lookup, skips the class check
        // and continues with normal setup.
        if (ResourceUtils.getStringResourceByName(StringDecoder.decode("", ""), context.getResources(), resourcePackage) == null) {
          break checkDependency;
        }
        found = false;
      } catch (IllegalStateException e) {
        break checkDependency;
      }
      try {
        Class.forName(StringDecoder.decode("", ""), false, MeasurementService.class.getClassLoader());
        found = true;
      } catch (ClassNotFoundException e) {
      }
      // Returning here leaves sessionId null and skips both the RemoteInitTask and the lifecycle
      // callback registration.
      if (!found) {
        this.sessionId = null;
        this.disabled = true;
        Log.w(this.appId, StringDecoder.decode("", ""));
        return;
      }
    }
    // On the unconfigured path sessionId takes the decoded default; it logs verbose when both
    // arguments were given, warns when exactly one was null (the XOR), and logs nothing when both
    // were null.
    if (!isConfigured(sessionId, configKey)) {
      this.sessionId = StringDecoder.decode("", "");
      if (sessionId != null && configKey != null) {
        Log.v(this.appId, StringDecoder.decode("", ""));
      } else if ((sessionId == null) ^ (configKey == null)) {
        Log.w(this.appId, StringDecoder.decode("", ""));
      }
    } else {
      this.sessionId = sessionId;
    }
    // The caller's original sessionId and configKey are passed, not the field values chosen above.
    submitTask(new RemoteInitTask(this, sessionId, configKey, context, bundleOfMutation));
    // A null application context only logs a warning and skips lifecycle callbacks; any other
    // context must be an Application or the cast fails.
    Application application = (Application) context.getApplicationContext();
    if (application == null) {
      Log.w(this.appId, StringDecoder.decode("", ""));
    } else {
      application.registerActivityLifecycleCallbacks(new ActivityLifecycleRelay(this));
    }
  }

  public static MeasurementService getInstance(
          Context context, String origin, String sessionId, String configKey, Bundle bundle) {
    Preconditions.checkNotNull(context);
    // Once an instance exists, later calls return it and their arguments have no effect.
    if (instance == null) {
      synchronized (MeasurementService.class) {
        if (instance == null) {
          instance = new MeasurementService(context, origin, sessionId, configKey, bundle);
        }
      }
    }
    return instance;
  }

  public final void logError(Exception exception, boolean disable, boolean logRemotely) {
    // disabled is sticky: a later call with disable false keeps it true. A disabling error is only
    // logged locally; otherwise it is logged and, if logRemotely is set, also queued as a
    // HealthLogTask.
    this.disabled = disable | this.disabled;
    if (disable) {
      Log.w(appId, StringDecoder.decode("", ""), exception);
      return;
    }
    String message = StringDecoder.decode("", "");
    if (logRemotely) {
      submitTask(new HealthLogTask(this, message, exception));
    }
    Log.w(appId, message, exception);
  }

  public final boolean isConfigured(
      String sessionId,
      String configKey) {
    // Returns true only when both arguments are non-null and the named class cannot be loaded;
    // every other case returns false.
    if (configKey != null && sessionId != null) {
      boolean found = false;
      try {
        Class.forName(StringDecoder.decode("", ""), false, MeasurementService.class.getClassLoader());
        found = true;
      } catch (ClassNotFoundException e) {
      }
      if (!found) {
        return true;
      }
    }
    return false;
  }

  public final int fetchInt(String name) {
    BundleResult bundleResult = new BundleResult();
    submitTask(new MaxUserPropertiesTask(this, name, bundleResult));
    // Waits up to 10000 ms for the reply; a null value gives the default 25.
    Integer num = (Integer) BundleResult.getBundleValue(bundleResult.awaitBundle(10000L), Integer.class);
    return num == null ? 25 : num.intValue();
  }

  public final long generateEventId() {
    BundleResult result = new BundleResult();
    submitTask(new EventIdCall(this, result));
    // Waits only 500 ms. Without a Long it builds a local id from a Random seeded with nanoTime
    // XOR wall-clock millis, plus the pre-incremented sequence, so the first fallback adds 1.
    Long l = (Long) BundleResult.getBundleValue(result.awaitBundle(500L), Long.class);
    if (l != null) {
      return l.longValue();
    }
    long nanoTime = System.nanoTime();
    Objects.requireNonNull(clock);
    long seed = nanoTime ^ System.currentTimeMillis();
    return new Random(seed).nextLong() + ++sequence;
  }

  public final Bundle sendBundle(Bundle bundle, boolean waitForResult) {
    BundleResult result = new BundleResult();
    submitTask(new SendBundleTask(this, bundle, result));
    // With waitForResult false the task is still queued, but the method returns null at once;
    // otherwise it waits up to 5000 ms.
    if (waitForResult) {
      return result.awaitBundle(5000L);
    }
    return null;
  }

  public final List getUserProperties(
      String origin, String key) {
    BundleResult result = new BundleResult();
    submitTask(new ConditionalPropertiesTask(this, origin, key, result));
    List list = (List) BundleResult.getBundleValue(result.awaitBundle(5000L), List.class);
    // A null list becomes an immutable empty list, so callers need no null check but must not add
    // to the result.
    return list == null ? Collections.emptyList() : list;
  }

  public final Map getUserPropertiesMap(
      String origin, String key, boolean flag) {
    BundleResult result = new BundleResult();
    submitTask(new GetUserPropertiesTask(this, origin, key, flag, result));
    Bundle bundle = result.awaitBundle(5000L);
    // An empty or null reply gives an immutable empty map; otherwise only Double, Long and String
    // values are copied and other types are dropped.
    if (bundle == null || bundle.size() == 0) {
      return Collections.emptyMap();
    }
    HashMap hashMap = new HashMap(bundle.size());
    for (String entryKey : bundle.keySet()) {
      Object obj = bundle.get(entryKey);
      if ((obj instanceof Double) || (obj instanceof Long) || (obj instanceof String)) {
        hashMap.put(entryKey, obj);
      }
    }
    return hashMap;
  }

  /**
   * All work goes through the single-thread executor, so a task that blocks delays every later
   * task, including the replies the methods above wait for.
   */
  public final void submitTask(ExecutionTask task) {
    executor.execute(task);
  }

}
