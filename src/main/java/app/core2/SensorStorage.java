package app.core2;

import android.content.Context;

/** Holds the application context that SensorStateManager's stored sensor state belongs to. */
public final class SensorStorage {
    public final Context context;

    public SensorStorage(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
