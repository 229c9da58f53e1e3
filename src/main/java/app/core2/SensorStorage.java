package app.core2;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import ads.webview.AdServices;
import app.util.SettingsStore;

/** Holds the application context that SensorStateManager's stored sensor state belongs to. */
public final class SensorStorage {
    public final Context context;

    public SensorStorage(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The sensor state as last stored (SensorStateManager.persist), for the debug report; empty when none is. */
    public final JSONObject dump() throws JSONException {
        SettingsStore settings = AdServices.INSTANCE.settingsProvider.get();
        settings.awaitLoad();
        String stored;
        synchronized (settings.lock) {
            stored = settings.sensorState;
        }
        return TextUtils.isEmpty(stored) ? new JSONObject() : new JSONObject(stored);
    }
}
