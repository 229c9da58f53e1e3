/*
 * Lazily builds and caches two SdkClient instances, one for client use and one for service use,
 * each created on its first request and returned unchanged afterwards. Each instance has its own
 * lock, so building one never blocks a caller of the other. The two are built the same way except
 * for the string handed to SdkClient: the client reads it from the AdSdk settings under
 * Config7.CLIENT_KEY, the service from ServiceFlags.serviceFlag.
 */
package app.core2;

import android.content.Context;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.GuardedBy;

import app.remote2.AdSdk;

@ParametersAreNonnullByDefault
public final class ClientHolder2 {
    @GuardedBy("lockClient")
    public SdkClient clientInstance;
    public final Object clientLock;
    @GuardedBy("lockService")
    public SdkClient serviceInstance;
    public final Object serviceLock;

    public ClientHolder2() {
        this.clientLock = new Object();
        this.serviceLock = new Object();
    }

    /**
     * After the first call, all arguments are ignored and the client built from the first caller's
     * config and reporter is returned. The application context is preferred so the cached client
     * is not tied to a shorter-lived context, with the given context as fallback when it is null.
     */
    public final SdkClient getClient(Context context, AdConfig adConfig, StatsReporter reporter) {
        synchronized (this.clientLock) {
            if (this.clientInstance == null) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                StringSetting key = Config7.CLIENT_KEY;
                this.clientInstance = new SdkClient(applicationContext, adConfig, (String) AdSdk.instance.settings.get(key), reporter);
            }
            return this.clientInstance;
        }
    }

    /**
     * Same lazy pattern as getClient, under serviceLock; the given context is replaced only when
     * its application context is non-null.
     */
    public final SdkClient getService(Context context, AdConfig adConfig, StatsReporter reporter) {
        synchronized (this.serviceLock) {
            if (this.serviceInstance == null) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    context = applicationContext;
                }
                this.serviceInstance = new SdkClient(context, adConfig, (String) ServiceFlags.serviceFlag.getValue(), reporter);
            }
            return this.serviceInstance;
        }
    }
}
