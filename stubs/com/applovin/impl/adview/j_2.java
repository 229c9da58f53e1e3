// Stand-in for the AppLovin SDK's countdown manager under its obfuscated name com.applovin.impl.adview.j_2, which the
// first commit does not hold: a(name, interval, callback) runs callback.a() on the main thread every interval for as
// long as callback.b() says to go on; c() stops every countdown.
package com.applovin.impl.adview;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class j_2 {

    /** A countdown's step: a() runs it, b() whether to go on. */
    public interface a_2 {
        void a();

        boolean b();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<Runnable> countdowns = new HashSet<>();

    public void a(final String name, final long intervalMillis, final a_2 callback) {
        final Runnable step = new Runnable() {
            @Override
            public void run() {
                if (!countdowns.contains(this)) {
                    return;
                }
                if (callback.b()) {
                    callback.a();
                    handler.postDelayed(this, intervalMillis);
                } else {
                    countdowns.remove(this);
                }
            }
        };
        countdowns.add(step);
        handler.postDelayed(step, intervalMillis);
    }

    public void c() {
        for (final Runnable step : countdowns) {
            handler.removeCallbacks(step);
        }
        countdowns.clear();
    }
}
