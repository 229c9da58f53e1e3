/*
 * Keeps the application context of the given Context and checks that both are non-null, so holders
 * get the application-wide context and never an activity.
 */
package app.measurement;

import android.content.Context;

import app.base.Preconditions;

public final class AppContext {
    public final Context appContext;

    public AppContext(Context ctx) {
        Preconditions.checkNotNull(ctx);
        Context applicationContext = ctx.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.appContext = applicationContext;
    }

}
