/*
 * Serves two owners. For an AdRequestManager, it turns status events from the signal service into
 * state changes and dispatched events. For a MeasurementManager, it decides whether debug logging
 * applies. Each method casts owner to its own type, so handleEvent only works on a handler built
 * with an AdRequestManager, and isDebugLoggable only with a MeasurementManager.
 */
package ad.overlay;

import android.text.TextUtils;
import android.util.Log;

import app.remote2.AdSdk;

import app.core2.AbstractDescriptor;
import app.core2.ConstantTable;
import app.core2.IntStringKey;

import app.measurement.MeasurementManager;

import app.text.StringDecoder;

import java.util.HashMap;
import java.util.Objects;

public final class EventHandler {
    public final Object owner;

    public EventHandler(MeasurementManager owner) {
        this.owner = owner;
    }

    public EventHandler(AdRequestManager owner) {
        this.owner = owner;
    }

    public final void handleEvent(AbstractDescriptor rawEvent) {
        AdRequestManager manager = (AdRequestManager) this.owner;
        Objects.requireNonNull(manager);
        IntStringKey statusEvent = (IntStringKey) rawEvent;
        // A non-empty label becomes responseId only when request signal ids are off. With them on,
        // buildRequest relies on the cached tag instead.
        if (!TextUtils.isEmpty(statusEvent.label) && !((Boolean) AdSdk.instance.settings.get(ConstantTable.USE_REQUEST_SIGNAL_ID))) {
            manager.responseId = statusEvent.label;
        }
        switch (statusEvent.code) {
            case 8152:
                manager.emit(StringDecoder.decode("", ""));
                return;
            case 8153:
                manager.emit(StringDecoder.decode("", ""));
                return;
            case 8155:
                manager.emit(StringDecoder.decode("", ""));
                return;
            // Clears both ids and initialized, so the next collectSignals runs initialize again.
            case 8157:
                manager.responseId = null;
                manager.cachedSignal = null;
                manager.initialized = false;
                return;
            case 8160:
            case 8161:
            case 8162:
                // Codes 8160, 8161 and 8162 share one event, carrying the numeric code as a
                // string.
                HashMap<String, String> payload = new HashMap<>();
                payload.put(StringDecoder.decode("", ""), String.valueOf(statusEvent.code));
                manager.dispatch(StringDecoder.decode("", ""), payload);
                return;
            default:
                return;
        }
    }

    public final boolean isDebugLoggable() {
        // Level 3 is Log.DEBUG.
        return ((MeasurementManager) this.owner).isAppIdEmpty() && Log.isLoggable(((MeasurementManager) this.owner).getLogger().getLogTag(), 3);
    }
}
