// Stand-in for the AppLovin SDK's app lifecycle monitor (part of com.applovin.impl.sdk), which the first commit does
// not hold: the last memory-trim level the app was given (ComponentCallbacks2), 0 until one comes.
package com.applovin.impl.sdk;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public class MemoryMonitor implements ComponentCallbacks2 {

    private volatile int lastTrimMemoryLevel;

    public MemoryMonitor() {
        SdkInstance.getApplicationContext().registerComponentCallbacks(this);
    }

    public int getLastTrimMemoryLevel() {
        return lastTrimMemoryLevel;
    }

    @Override
    public void onTrimMemory(final int level) {
        lastTrimMemoryLevel = level;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}
