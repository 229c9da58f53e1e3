package app.core2;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.RemoteException;
import android.text.TextUtils;

import app.remote2.AdSdk;
import app.remote2.IAdErrorListener;
import app.stringtable.MessageBuilder;
import app.util.SettingsStore;
import ads.webview.AdServices;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Coordinates the sensor listeners, records sensor events by key and persists the sensor
 * settings.
 */
public final class SensorStateManager implements SensorCallbacks, Marker11 {
    public final OrientationSensorListener orientationListener;
    public final GyroscopeListener gyroscopeListener;
    public final HashMap<String, List<AdResponseSerializer>> eventsByType;
    public final HashMap<String, List<Completer<AdResponseSerializer>>> waitersByKey;
    public final HashMap<String, AdResponseSerializer> lastEventByKey;
    public final SettingsWatcher scheduler;
    public final SensorStorage storage;
    public final AdProvider provider;
    public final String appId;
    public final String defaultValue;
    public final Dispatcher2 dispatcher;
    public int eventCount;  // total number of recorded events
    public String sessionId;
    public String tag;
    public long expiryTime;  // in seconds; the session id is persisted only before this time
    public SensorMode mode;  // sensors recording mode
    public boolean enabled;  // whether sensors are enabled
    public boolean started;  // whether initialize() has run
    public RequestMode pendingMode;

    public SensorStateManager(AdProvider provider, GyroscopeListener gyroListener,
                              OrientationSensorListener orientationListener,
                              Context context, AdConfig config, SettingsWatcher scheduler,
                              Dispatcher2 dispatcher) {
        this.eventsByType = new HashMap<>();
        this.lastEventByKey = new HashMap<>();
        this.waitersByKey = new HashMap<>();
        this.sessionId = MessageBuilder.resolve("", "");
        this.tag = "";
        this.expiryTime = Long.MAX_VALUE;
        this.mode = SensorMode.NONE;
        this.pendingMode = RequestMode.DEFAULT;
        this.provider = provider;
        this.dispatcher = dispatcher;
        this.gyroscopeListener = gyroListener;
        this.orientationListener = orientationListener;
        this.storage = new SensorStorage(context);
        this.appId = config.name;
        this.defaultValue = MessageBuilder.resolve("", "");
        this.scheduler = scheduler;
        AdServices.INSTANCE.signalManager.sensorManager = this;
    }

    /**
     * Returns the latest event recorded for the key, or a future that completes once such an
     * event is recorded.
     * @param key the key to look up or wait for
     */
    public synchronized ListenableFuture<AdResponseSerializer> awaitEvent(String key) {
        Completer<AdResponseSerializer> completer = new Completer<>();
        if (lastEventByKey.containsKey(key)) {
            completer.set(lastEventByKey.get(key));
        } else {
            if (!waitersByKey.containsKey(key))
                waitersByKey.put(key, new ArrayList<>());
            waitersByKey.get(key).add(completer);
        }
        return completer;
    }

    /**
     * Records a sensor event under the key and increments the total number of events.
     * When enabled, also stores it as the latest event for its request id and completes
     * anyone waiting for that id.
     * @param key the key to record the event under
     * @param event the event to record
     */
    public synchronized void recordEvent(String key, AdResponseSerializer event) {
        if ((!(Boolean) AdSdk.INSTANCE.flags.get(ConstantTable.SENSORS_ENABLED) || !isReady()))
            return;  // no-op when sensors are disabled or not ready
        int maxPerSession = (Integer) AdSdk.INSTANCE.flags.get(ConstantTable.MAX_SENSOR_EVENTS);
        if (eventCount >= maxPerSession) {
            Logger2.warnChunked(MessageBuilder.resolve("", ""));
            return;
        }
        if (!eventsByType.containsKey(key)) {
            eventsByType.put(key, new ArrayList<>());
        }
        eventCount++;
        eventsByType.get(key).add(event);
        if (!(Boolean) AdSdk.INSTANCE.flags.get(ConstantTable.TRACK_LAST_EVENT))
            return;  // below logic is not required if last event-by-key flag is disabled
        String requestId = event.requestId;
        lastEventByKey.put(requestId, event);
        if (waitersByKey.containsKey(requestId)) {
            List<Completer<AdResponseSerializer>> completers = waitersByKey.get(requestId);
            for (Completer<AdResponseSerializer> completer : completers) {
                completer.set(event);
            }
            completers.clear();
        }
    }

    /**
     * Initializes sensors when the stored settings ask for it.
     * Only when the sensor flag is enabled.
     */
    public void loadIfEnabled() {
        if (!(Boolean) AdSdk.INSTANCE.flags.get(ConstantTable.SENSORS_ENABLED)) {
            return;  // abort if sensors aren't enabled
        }
        if ((Boolean) AdSdk.INSTANCE.flags.get(ConstantTable.SENSOR_OVERRIDE_ENABLED)) {
            SettingsStore settings = (SettingsStore) AdServices.INSTANCE.settingsProvider.get();
            settings.awaitLoad();
            boolean forceSensors;
            synchronized (settings.lock) {
                forceSensors = settings.debugMode;
            }
            if (forceSensors) {
                initialize();
                return;
            }
        }
        SettingsStore settings = (SettingsStore) AdServices.INSTANCE.settingsProvider.get();
        settings.awaitLoad();
        String savedSensors;
        synchronized (settings.lock) {
            savedSensors = settings.sensorState;
        }
        if (TextUtils.isEmpty(savedSensors)) {
            return;  // abort if nothing to load
        }
        try {
            JSONObject storedSensors = new JSONObject(savedSensors);
            if (storedSensors.optBoolean(MessageBuilder.resolve("", ""), false)) {
                initialize();
            }
        } catch (JSONException ex) /* no-op */ { }
    }

    /**
     * Performs a sensor request to collect any additional sensor signals.
     * Errors are reported to the listener.
     *
     * @param listener a listener attached to the request to respond to errors or responses
     */
    public synchronized void requestSensorMode(IAdErrorListener listener,
                                               RequestMode mode) {
        if (!isReady()) {  // reject the request while sensors are not ready
            try {
                listener.notifyError(ErrorMapper.create(18, null, null));
            } catch (RemoteException ignored) {
                Logger2.warnChunked(MessageBuilder.resolve("", ""));
            }
            return;
        }
        if (!(Boolean) AdSdk.INSTANCE.flags.get(ConstantTable.SENSORS_ENABLED)) {
            try {
                listener.notifyError(ErrorMapper.create(1, null, null));
            } catch (RemoteException ignored) {
                Logger2.warnChunked(MessageBuilder.resolve("", ""));
            }
            return;
        }
        this.pendingMode = mode;
        EventHandler2 eventHandler = new EventHandler2(this);
        provider.submit(listener, eventHandler, new AdActionHandler(dispatcher, 0));
    }

    /**
     * Enables or disables sensor features.
     *
     * @param isEnabled whether to enable sensors or not
     */
    public void setEnabled(boolean isEnabled) {
        if (!started && isEnabled) {
            initialize();
        }
        applyEnabledState(isEnabled, true);
    }

    /**
     * Whether sensors are ready to start collecting events.
     */
    public synchronized boolean isReady() {
        if (!(Boolean) AdSdk.INSTANCE.flags.get(ConstantTable.SENSOR_OVERRIDE_ENABLED)) {
            return enabled;
        }
        return enabled || AdServices.INSTANCE.signalManager.isEnabled();
    }

    /**
     * Converts the recorded events to a {@link JSONObject}, grouped by key.
     */
    public synchronized JSONObject toJson() throws JSONException {
        JSONObject events = new JSONObject();
        for (Map.Entry<String, List<AdResponseSerializer>> entry : eventsByType.entrySet()) {
            JSONArray array = new JSONArray();
            for (AdResponseSerializer event : entry.getValue()) {
                if (event.state != AdState.SKIPPED) {
                    array.put(event.toJson());
                }
            }
            if (array.length() > 0) {
                events.put(entry.getKey(), array);
            }
        }
        return events;
    }

    /**
     * Initializes sensor features by registering this manager with its collaborators and
     * restoring the stored state.
     */
    public void initialize() {
        started = true;
        scheduler.start();
        provider.callback = this;
        gyroscopeListener.callback = this;
        orientationListener.callback = this;
        dispatcher.callback = this;
        // load stored state
        SettingsStore settings = (SettingsStore) AdServices.INSTANCE.settingsProvider.get();
        settings.awaitLoad();
        String savedSensors;
        synchronized (settings.lock) {
            savedSensors = settings.sensorState;
        }
        synchronized (this) {
            if (!TextUtils.isEmpty(savedSensors)) {
                try {
                    JSONObject storedSensors = new JSONObject(savedSensors);
                    applyEnabledState(
                            storedSensors.optBoolean(MessageBuilder.resolve("", ""), false),
                            false
                    );
                    setMode(
                            SensorMode.valueOf(
                                    storedSensors.optString(
                                            MessageBuilder.resolve("", ""),
                                            MessageBuilder.resolve("", "")
                                    )
                            ),
                            false
                    );
                    sessionId = storedSensors.optString(
                            MessageBuilder.resolve("", ""),
                            MessageBuilder.resolve("", "")
                    );
                    expiryTime = storedSensors.optLong(
                            MessageBuilder.resolve("", ""),
                            Long.MAX_VALUE
                    );
                } catch (JSONException ex) {
                    // no-op on restore
                }
            }
        }
    }

    /**
     * Writes the current sensor state to persistent storage.
     */
    public void persist() {
        AdServices services = AdServices.INSTANCE;
        SettingsStore settings = services.settingsProvider.get();
        String context;
        synchronized (this) {
            JSONObject storedSensors = new JSONObject();
            try {
                storedSensors.put(MessageBuilder.resolve("", ""), enabled);
                storedSensors.put(MessageBuilder.resolve("", ""), mode);
                Objects.requireNonNull(services.clock);
                if (expiryTime > System.currentTimeMillis() / 1000L) {
                    storedSensors.put(MessageBuilder.resolve("", ""), sessionId);
                    storedSensors.put(MessageBuilder.resolve("", ""), expiryTime);
                }
            } catch (JSONException ignored) {
                // no-op on update
            }
            context = storedSensors.toString();
        }
        SettingsStore store = (SettingsStore) settings;
        Objects.requireNonNull(store);
        if ((Boolean) AdSdk.INSTANCE.flags.get(ConstantTable.SENSORS_ENABLED)) {
            store.awaitLoad();
            synchronized (store.lock) {
                if (!store.sensorState.equals(context)) {
                    store.sensorState = context;
                    SharedPreferences.Editor editor = store.editor;
                    if (editor != null) {
                        editor.putString(MessageBuilder.resolve("", ""), context);
                        store.editor.apply();
                    }
                    store.saveAsync();
                }
            }
        }
    }

    /**
     * Applies the given mode to the sensor manager. Optionally updates
     * the persistent storage if the mode has changed.
     *
     * @param newMode the mode to apply
     * @param updateSession whether to update persistent storage or not
     */
    public synchronized void setMode(final SensorMode newMode, final boolean updateSession) {
        if (this.mode == newMode)
            return;  // unchanged -> abort
        if (isReady()) {
            stopSensors();
        }
        this.mode = newMode;
        if (isReady()) {
            startSensors();
        }
        if (updateSession) {
            persist();
        }
    }

    /**
     * Applies the given enabled state to the sensor manager. Optionally updates
     * the persistent storage if the state has changed.
     *
     * @param enabled whether to enable sensors or not
     * @param updateSession whether to update persistent storage or not
     */
    public synchronized void applyEnabledState(final boolean enabled, boolean updateSession) {
        if (this.enabled == enabled)
            return;  // unchanged state -> abort
        this.enabled = enabled;
        if ((!enabled || ((Boolean) AdSdk.INSTANCE.flags.get(ConstantTable.SENSOR_OVERRIDE_ENABLED) && AdServices.INSTANCE.signalManager.isEnabled()))) {
            if (!isReady())
                stopSensors();
        } else {
            startSensors();
        }
        if (updateSession) {
            persist();
        }
    }

    /**
     * Unregisters the listener of the current mode.
     */
    public synchronized void stopSensors() {
        switch (mode.ordinal()) {
            case 1:
                synchronized (gyroscopeListener) {
                    if (gyroscopeListener.registered) {
                        SensorManager sensorManager = gyroscopeListener.sensorManager;
                        if (sensorManager != null) {
                            sensorManager.unregisterListener(gyroscopeListener, gyroscopeListener.sensor);
                            app.util.DebugLog.logChunked(MessageBuilder.resolve("", ""));
                        }
                        gyroscopeListener.registered = false;
                    }
                }
                break;
            case 2:
                synchronized (orientationListener) {
                    if (orientationListener.registered) {
                        SensorManager sensorManager = orientationListener.sensorManager;
                        if (sensorManager != null) {
                            Sensor sensor = orientationListener.sensor;
                            if (sensor != null) {
                                sensorManager.unregisterListener(orientationListener, sensor);
                                orientationListener.registered = false;
                                app.util.DebugLog.logChunked(MessageBuilder.resolve("", ""));
                            }
                        }
                    }
                }
                break;
            default:
                // no-op
                break;
        }
    }

    /**
     * Starts the listener of the current mode.
     */
    public synchronized void startSensors() {
        switch (mode.ordinal()) {
            case 1:
                gyroscopeListener.start();
                break;
            case 2:
                orientationListener.start();
                break;
            default:
                // no-op
                break;
        }
    }
}
