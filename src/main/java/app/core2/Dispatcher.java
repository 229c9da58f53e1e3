package app.core2;

import android.content.Context;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the ad views registered with it to load again: setMode gives the seconds to wait (none when 0 or less) before
 * each is asked once more, while their loader can't take a request yet.
 */
public class Dispatcher {
    public final Map<Object, AdViewInterface> listeners = new HashMap<>();
    public final Handler handler;

    public Dispatcher(Context context) {
        this.handler = new Handler(context.getMainLooper());
    }

    public final synchronized void register(AdViewInterface listener, Object key) {
        this.listeners.put(key, listener);
    }

    public final synchronized void setMode(int seconds) {
        if (seconds <= 0) {
            return;
        }
        for (AdViewInterface listener : this.listeners.values()) {
            this.handler.postDelayed(listener::maybeLoad, seconds * 1000L);
        }
    }
}
