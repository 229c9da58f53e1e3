package app.core2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Watches the shared-preference files registered by name and hands each changed key, with its file's name, to its
 * listeners (AdServiceHub's EventFilter); its registry is what matching changes reach.
 */
public final class PreferenceEventDispatcher {
    public final Context context;
    public final ChangeListenerRegistry registry;
    public final List<EventFilter> listeners = new ArrayList<>();
    /** Kept here: shared preferences hold their change listeners weakly. */
    public final Map<String, SharedPreferences.OnSharedPreferenceChangeListener> watchers = new HashMap<>();

    public PreferenceEventDispatcher(Context context, ChangeListenerRegistry registry) {
        this.context = context;
        this.registry = registry;
    }

    public final synchronized void register(final String name) {
        if (this.watchers.containsKey(name)) {
            return;
        }
        SharedPreferences.OnSharedPreferenceChangeListener watcher = (prefs, key) -> dispatch(name, key);
        this.watchers.put(name, watcher);
        this.context.getSharedPreferences(name, Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(watcher);
    }

    public final void dispatch(String name, String key) {
        List<EventFilter> current;
        synchronized (this) {
            current = new ArrayList<>(this.listeners);
        }
        for (EventFilter listener : current) {
            listener.onChange(name, key);
        }
    }
}
