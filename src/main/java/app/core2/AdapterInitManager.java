package app.core2;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Starts the mediation adapters (RegistrationTask hands each its context): the context it was started with, held
 * weakly, and the application context that stands in once that one is gone.
 */
public final class AdapterInitManager {
    public final WeakReference contextRef;
    public final Context appContext;

    public AdapterInitManager(Context context) {
        this.contextRef = new WeakReference(context);
        this.appContext = context.getApplicationContext();
    }
}
