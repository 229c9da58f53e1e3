// Stand-in for the AppLovin SDK's delayed step under the obfuscated name com.applovin.impl.sdk.utils.f_2, which the
// first commit does not hold: TimedTaskScheduler under its short name.
package com.applovin.impl.sdk.utils;

import com.applovin.impl.sdk.n_2;

public class f_2 extends TimedTaskScheduler {

    public static void a(final long delayMillis, final n_2 sdk, final Runnable task) {
        schedule(delayMillis, sdk, task);
    }
}
