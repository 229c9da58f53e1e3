/*
 * Resolves transport backends by name, creating each one at most once per registry.
 * BackendDiscovery reads the meta-data of the TransportBackendDiscovery service a single time and
 * turns it into a map from backend name to class name. It then builds a factory for the requested
 * name by reflection. The registry hands that factory a request made from the shared
 * BackendConfig's context and clocks, then caches the backend it returns. getBackend is
 * synchronized, so the lazy discovery map and the cache are filled under one lock when reached
 * through it.
 */
package backend.transport;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.util.Log;

import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import strings.StringDecoder;
import app.time.Clock;

public final class BackendRegistry implements AppConfig {
    public final BackendDiscovery discovery;
    public final BackendConfig dependencies;
    /**
     * Backends keyed by name. A name with no factory is never stored, so each later call for that
     * name repeats the map lookup and returns null again.
     */
    public final HashMap backends;

    static {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    /**
     * Turns a backend name into a newly built factory. The name-to-class map is filled on the
     * first call and reused on every call after that.
     */
    public static final class BackendDiscovery {
        public final Context context;
        /**
         * Null until the first createBackend call. After that it holds either the collected map or
         * an empty map when nothing could be read, so a failed read is not tried again.
         */
        public Map<String, String> classNames = null;

        public BackendDiscovery(Context context) {
            this.context = context;
        }

        public final BackendFactory createBackend(String name) {
            if (this.classNames == null) {
                Context context = this.context;
                BaseBundle bundle;
                try {
                    PackageManager packageManager = context.getPackageManager();
                    // Without a package manager there is no meta-data to read. This path ends with
                    // an empty map, just as a missing service or missing bundle does.
                    if (packageManager == null) {
                        Log.w(StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                        bundle = null;
                    } else {
                        // The flag 128 is PackageManager.GET_META_DATA. Without it,
                        // serviceInfo.metaData would not be filled in.
                        ServiceInfo serviceInfo = packageManager.getServiceInfo(
                                new ComponentName(context, TransportBackendDiscovery.class),
                                128);
                        if (serviceInfo != null) {
                            bundle = serviceInfo.metaData;
                        } else {
                            Log.w(StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""));
                            bundle = null;
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Log.w(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                    bundle = null;
                }
                Map<String, String> found;
                if (bundle == null) {
                    Log.w(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                    found = Collections.emptyMap();
                } else {
                    HashMap<String, String> collected = new HashMap<>();
                    // Only string values whose key starts with the prefix count. Each value is
                    // split on the separator with limit -1, empty pieces are skipped after
                    // trimming, and each remaining name maps to the key minus its prefix. Example:
                    // key prefix+X with value "a<sep> b<sep>" gives a→X and b→X.
                    for (String key : bundle.keySet()) {
                        Object value = bundle.get(key);
                        if ((value instanceof String) && key.startsWith(StringDecoder.decode("", ""))) {
                            String names = (String) value;
                            for (String part : names.split(StringDecoder.decode("", ""), -1)) {
                                String trimmed = part.trim();
                                if (!trimmed.isEmpty()) {
                                    // When one name is listed under two keys, put overwrites, so
                                    // the key visited last in keySet order wins.
                                    collected.put(trimmed, key.substring(StringDecoder.decode("", "").length()));
                                }
                            }
                        }
                    }
                    found = collected;
                }
                this.classNames = found;
            }
            String className = this.classNames.get(name);
            if (className != null) {
                try {
                    // Needs a public no-argument constructor. asSubclass throws ClassCastException
                    // when the class is not a BackendFactory, and none of the catches below handle
                    // that, so it reaches the caller. A new factory is built on every call.
                    return Class.forName(className).asSubclass(BackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                } catch (ClassNotFoundException e) {
                    Log.w(StringDecoder.decode("", ""),
                            String.format(StringDecoder.decode("", ""), className), e);
                } catch (IllegalAccessException e) {
                    Log.w(StringDecoder.decode("", ""),
                            String.format(StringDecoder.decode("", ""), className), e);
                } catch (InstantiationException e) {
                    Log.w(StringDecoder.decode("", ""),
                            String.format(StringDecoder.decode("", ""), className), e);
                } catch (NoSuchMethodException e) {
                    Log.w(StringDecoder.decode("", ""),
                            String.format(StringDecoder.decode("", ""), className), e);
                } catch (InvocationTargetException e) {
                    Log.w(StringDecoder.decode("", ""),
                            String.format(StringDecoder.decode("", ""), className), e);
                }
            }
            // Null covers both an unknown name and a failed instantiation, and getBackend treats
            // the two alike.
            return null;
        }
    }

    /**
     * Nothing is read from the package manager here. Discovery first runs when getBackend is asked
     * for a name it has not cached.
     */
    public BackendRegistry(Context context, BackendConfig backendConfig) {
        BackendDiscovery backendDiscovery = new BackendDiscovery(context);
        this.backends = new HashMap<>();
        this.discovery = backendDiscovery;
        this.dependencies = backendConfig;
    }

    /**
     * The lock on the registry stops two threads from both building a backend for the same new
     * name.
     */
    @Override
    public final synchronized SeekMap getBackend(String name) {
        // containsKey is used rather than a null check, so even a null returned by a factory's
        // create stays cached and is returned without rebuilding.
        if (this.backends.containsKey(name)) {
            return (SeekMap) this.backends.get(name);
        }
        BackendFactory factory = this.discovery.createBackend(name);
        if (factory == null) {
            return null;
        }
        BackendConfig backendConfig = this.dependencies;
        Context context = backendConfig.context;
        Clock monotonicClock = backendConfig.monotonicClock;
        Clock wallClock = backendConfig.wallClock;
        int version = BackendRequest.VERSION;
        // The request carries the config's context and both clocks plus the requested name.
        // BackendRequestImpl throws NullPointerException if any of these is null.
        SeekMap backend = factory.create(new BackendRequestImpl(context, monotonicClock, wallClock, name));
        this.backends.put(name, backend);
        return backend;
    }
}
