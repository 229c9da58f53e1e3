// Stand-in for the AppLovin SDK's ad expiry timer under its obfuscated name com.applovin.impl.sdk.b_2, which the first
// commit does not hold: once started for an ad it tells its listener when the ad's lifetime is over; a() stops it.
package com.applovin.impl.sdk;

import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.mediation.a.d_2;

public class b_2 {

    /** Told when the ad has expired. */
    public interface a_2 {
        void onAdExpired();
    }

    private final n_2 sdk;
    private final a_2 listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable expire = new Runnable() {
        @Override
        public void run() {
            listener.onAdExpired();
        }
    };

    public b_2(final n_2 sdk, final a_2 listener) {
        this.sdk = sdk;
        this.listener = listener;
    }

    /** Starts the timer for the ad's lifetime. */
    public void a(final d_2 ad) {
        handler.postDelayed(expire, Math.max(0L, ad.E()));
    }

    /** Stops the timer. */
    public void a() {
        handler.removeCallbacks(expire);
    }
}
