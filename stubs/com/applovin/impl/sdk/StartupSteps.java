// Stand-in for the AppLovin SDK core's start-up components behind S(), af() and am() (part of com.applovin.impl.sdk),
// which the first commit does not hold. Only the init task (com.applovin.impl.sdk.e.n_2) calls them, and no caller
// shows what they do: S().a/b(context) and af().c() are steps of the ad service at start, am().b() whether its start-up
// flow is due and am().a() that flow. The ad service is absent in this build: there is nothing to start, no flow is due.
package com.applovin.impl.sdk;

import android.content.Context;

public class StartupSteps {

    public void a(final Context context) {
    }

    public void b(final Context context) {
    }

    public void c() {
    }

    public boolean b() {
        return false;
    }

    public void a() {
    }
}
