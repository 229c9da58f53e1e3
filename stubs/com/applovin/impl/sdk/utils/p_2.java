// Stand-in for the AppLovin SDK's cancellable delayed step under its obfuscated name com.applovin.impl.sdk.utils.p_2,
// which the first commit does not hold: a(delay, sdk, step) runs the step on the main thread after the delay; d()
// cancels it.
package com.applovin.impl.sdk.utils;

import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.sdk.n_2;

public class p_2 {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable step;

    private p_2(final Runnable step) {
        this.step = step;
    }

    public static p_2 a(final long delayMillis, final n_2 sdk, final Runnable step) {
        final p_2 task = new p_2(step);
        handler.postDelayed(step, delayMillis);
        return task;
    }

    public void d() {
        handler.removeCallbacks(step);
    }
}
