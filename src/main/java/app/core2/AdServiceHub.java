/*
 * Builds and caches one process-wide service hub from the application context. It wraps the
 * context, logger, storage and clock into provider objects that later components draw from.
 * getInstance initializes config keys and the settings store, creates the hub, and starts the
 * settings watcher and the time-window controller. When a config flag is on, it then registers
 * keys read from a JSON setting with the preference event dispatcher and attaches an EventFilter
 * holding the parsed map. Later calls return the cached hub without repeating any of this setup.
 */
package app.core2;

import app.remote2.SdkServices;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdServiceHub {

    /**
     * Fields are built in dependency order: the wrapped values come before the factories that
     * capture them, and listenerRegistry is built from clockProvider and bridgeProvider before
     * eventsProvider takes it.
     */
    public AdServiceHub(
            Context context,
            app.time.Clock clock,
            app.util.PlaybackSession logger,
            DynamiteBridge storage) {
        settings = clock;
        contextProvider = (WrappedValue) WrappedValue.ofNonNull(context);

        loggerProvider = (WrappedValue) WrappedValue.ofNonNull(logger);
        storageProvider = (WrappedValue) WrappedValue.ofNonNull(storage);

        signalsProvider =
                Providers.of(new SignalsFactory(contextProvider, loggerProvider, storageProvider, 0));

        clockProvider = (WrappedValue) WrappedValue.ofNonNull(clock);
        bridgeProvider =
                Providers.of(new ProviderFactory4(clockProvider, loggerProvider, storageProvider, 0));

        listenerRegistry = new ChangeListenerRegistry(clockProvider, bridgeProvider);
        eventsProvider = Providers.of(new EventsFactory(contextProvider, listenerRegistry, 0));
    }

    /**
     * Returns the initialized instance.
     *
     * <p>An application Context is required to initialize the instance. Other contexts will be
     * implicitly converted.
     */
    public static synchronized AdServiceHub getInstance(Context context) {
        if (instance != null) {
            return instance;
        }

        // Only the application context is passed on, so the hub holds no activity or other
        // short-lived context.
        Context applicationContext = context.getApplicationContext();

        ConfigKeys.init(applicationContext);

        ads.webview.AdServices plugin = ads.webview.AdServices.INSTANCE;

        app.util.SettingsStore store = (app.util.SettingsStore) plugin.settingsProvider.get();
        store.initialize(applicationContext);

        Objects.requireNonNull(applicationContext);
        app.time.DefaultClock clock = plugin.clock;
        Objects.requireNonNull(clock);

        DynamiteBridge dynamiteBridge = plugin.bridge;
        CodecUtil.checkInstance(dynamiteBridge, DynamiteBridge.class);

        // instance is assigned before the watcher, the controller and the dynamic-key setup, so a
        // parse failure below still leaves the hub cached.
        instance =
                new AdServiceHub(
                        applicationContext,
                        clock,
                        store,
                        dynamiteBridge
                );

        ((SettingsWatcher) instance.signalsProvider.get()).start();
        ((TimeWindowController) instance.newFetcher().extra).start();

        PreferenceEventDispatcher eventDispatcher =
                ((PreferenceEventDispatcher) instance.eventsProvider.get());

        // The setting is read as an object whose values are string arrays. For example,
        // {"a":["x","y"],"b":5} yields {a={x,y}}, and b is dropped because optJSONArray returns
        // null for a non-array.
        if ((Boolean) SdkServices.AdSdk.instance.config.get(ConstantTable.dynamicKeysEnabled)) {
            final Map<String, Set<String>> dynamicKeys = new HashMap<>();
            JSONObject dynamicKeysJson;
            try {
                dynamicKeysJson =
                        new JSONObject((String) SdkServices.AdSdk.instance.config.get(ConstantTable.dynamicKeysSetting));
            } catch (JSONException e) {
                // A malformed setting is logged and ends setup early, so the hub is returned with
                // no registered keys and no EventFilter.
                Logger2.debugWithThrowable(
                        StringTable.MessageBuilder.decode(
                                "", ""),
                        e);
                return instance;
            }

            @SuppressWarnings("unchecked")
            Iterator<String> keys = dynamicKeysJson.keys();
            while (keys.hasNext()) {
                String pkg = keys.next();
                Set<String> events = new HashSet<>();
                JSONArray eventsJson = dynamicKeysJson.optJSONArray(pkg);
                if (null != eventsJson) {
                    for (int i = 0; i < eventsJson.length(); ++i) {
                        String event = eventsJson.optString(i);
                        if (null != event) {
                            events.add(event);
                        }
                    }
                    dynamicKeys.put(pkg, events);
                }
            }
            // Only the map's keys are registered with the dispatcher; the per-key string sets go
            // to the EventFilter instead.
            Set<String> eventsToRegister = dynamicKeys.keySet();
            for (String event : eventsToRegister) {
                eventDispatcher.register(event);
            }
            EventFilter eventFilter =
                    new EventFilter(
                            eventDispatcher,
                            dynamicKeys
                    );
            // The listener list is changed while holding the dispatcher's own monitor.
            synchronized (eventDispatcher) {
                eventDispatcher.listeners.add(eventFilter);
            }
        }

        return instance;
    }

    /**
     * Each call creates a new TaskCallback from the stored clock and the TimeWindowController
     * taken from bridgeProvider. getInstance starts the controller it reaches through one such
     * callback.
     */
    public final TaskCallback newFetcher() {
        return new TaskCallback(
                settings, (TimeWindowController) bridgeProvider.get(), 0
        );
    }

    public final app.time.Clock settings;

    public final WrappedValue contextProvider;
    public final WrappedValue loggerProvider;
    public final WrappedValue storageProvider;

    public final Supplier signalsProvider;

    public final WrappedValue clockProvider;

    public final Supplier bridgeProvider;

    public final ChangeListenerRegistry listenerRegistry;
    public final Supplier eventsProvider;

    /**
     * Assigned once, inside synchronized getInstance.
     */
    public static AdServiceHub instance;
}
