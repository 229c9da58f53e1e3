package app.core2;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Holds the class loader of the downloaded signal module, the key its class and method names are
 * encrypted with, and the methods looked up from it; the signal tasks call those methods.
 */
public final class RemoteDexLoader {
    public final Context context;
    public final ExecutorService executor;
    public final AesCipher crypto;
    public final byte[] key;
    public final ClassLoader classLoader;
    public final Map<String, ReflectiveMethodLoader> methods = new HashMap<>();
    public volatile AdInfo adInfo;
    public RandomHolder helper;
    public boolean enabled;
    public boolean initialized;
    public boolean playServicesAvailable;
    public boolean adIdEnabled;
    public volatile AdvertisingIdClient adIdClient;
    public volatile Future adIdClientFuture;

    public RemoteDexLoader(Context context, ClassLoader classLoader, byte[] key, AesCipher crypto) {
        this.context = context;
        this.classLoader = classLoader;
        this.key = key;
        this.crypto = crypto;
        this.executor = Executors.newCachedThreadPool();
    }

    /** The method looked up under these names (a ReflectiveMethodLoader of methods), or null when none is or its lookup failed. */
    public final Method getMethod(String className, String methodName) {
        ReflectiveMethodLoader loader = methods.get(className + methodName);
        if (loader == null) {
            return null;
        }
        try {
            if (!loader.initLatch.await(2L, TimeUnit.SECONDS)) {
                return null;
            }
        } catch (InterruptedException e) {
            return null;
        }
        return loader.cachedMethod;
    }

    /** Fetches the ad info again, on the executor, after retry seconds. */
    public final void scheduleTask(int retry) {
        executor.execute(new VersionCheckRetry(this, retry));
    }
}
