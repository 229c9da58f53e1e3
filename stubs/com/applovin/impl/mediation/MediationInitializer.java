// Stand-in for the AppLovin SDK's initializer of mediated networks' adapters (part of com.applovin.impl.mediation),
// which the first commit does not hold. No network's adapter ships in this build, so there is nothing to initialise:
// each request is done at once.
package com.applovin.impl.mediation;

import android.app.Activity;

import com.applovin.impl.mediation.a.f_2;

public class MediationInitializer {

    private volatile boolean initialized;

    /** Whether the adapters were initialised. */
    public boolean a() {
        return initialized;
    }

    /** Initialises the adapters of the networks the SDK's settings name, with the activity in front. */
    public void a(final Activity activity) {
        initialized = true;
    }

    /** Initialises the adapter the settings name. */
    public void a(final f_2 settings, final Activity activity) {
    }

    /** Initialises the adapter the settings name, then runs the given step. */
    public void a(final f_2 settings, final Activity activity, final Runnable done) {
        done.run();
    }
}
