/*
 * Supplies one lazily created shared instance. Creation takes the class monitor, so concurrent
 * first calls still produce a single object. Each new instance starts with AdSettings built over
 * an empty list.
 */
package app.remote2;

import java.util.ArrayList;

import javax.annotation.concurrent.GuardedBy;

import app.ads2.AdSettings;

public final class MobileAdsSingleton {
    @GuardedBy("InternalMobileAds.class")
    public static MobileAdsSingleton sInstance = null;

    public final Object lock;
    /**
     * This field is not final, so the settings can be replaced after construction.
     */
    public AdSettings settings;

    public MobileAdsSingleton() {
        lock = new Object();
        ArrayList list = new ArrayList<>();
        settings = new AdSettings(list);
        new ArrayList<>();
    }

    public static MobileAdsSingleton getInstance() {
        // Both the check and the assignment run inside the class lock, so two threads cannot each
        // create an instance.
        synchronized (MobileAdsSingleton.class) {
            if (sInstance == null) {
                sInstance = new MobileAdsSingleton();
            }
            return sInstance;
        }
    }
}
