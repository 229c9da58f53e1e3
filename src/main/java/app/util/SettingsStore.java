/*
 * Keeps SDK settings in memory and mirrors them to SharedPreferences. initialize submits a
 * PrefsLoader on the background executor, and most accessors first call awaitLoad, which waits up
 * to one second for that load, then touch fields only under lock. Most setters skip unchanged
 * values, write through the editor when one exists, and schedule saveAsync. Some calls are gated
 * by remote flags from SdkServices, and ensureWorker lazily starts one shared ScreenWatcher when
 * tcfAccepted or adTrackingEnabled is false.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;

import ads.webview.AdServices;
import app.core2.AdConfig2;
import app.core2.BackgroundExecutors;
import app.core2.ConfigKeys;
import app.core2.ConstantTable;
import app.core2.ListenableExecutor;
import app.core2.ListenableFuture;
import app.core2.Logger2;
import app.core2.ScreenWatcher;
import app.remote2.SdkServices;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsStore implements PlaybackSession {

    public final Object lock = new Object();
    /**
     * Becomes true only after initialize submits the loader; ensureWorker returns null until then.
     * It is written and read without the lock.
     */
    public boolean started;
    public final ArrayList listeners = new ArrayList<>();
    /**
     * Null until initialize runs; awaitLoad returns at once in that case, so earlier calls see the
     * field defaults set below.
     */
    public ListenableFuture loadFuture;
    @GuardedBy("lock")
    public ScreenWatcher worker = null;
    @GuardedBy("lock")
    public boolean firstRun = true;
    @GuardedBy("lock")
    public boolean measurementEnabled = true;
    @GuardedBy("lock")
    public String defaultValue;
    @GuardedBy("lock")
    public String fallbackValue;
    @GuardedBy("lock")
    public String overrideValue;
    /**
     * -1 marks no stored value: setState removes the preference key for -1 rather than writing it.
     */
    @GuardedBy("lock")
    public int cachedVersion = -1;
    @GuardedBy("lock")
    public AdConfig2 cachedConfig = new AdConfig2("", 0L);
    @GuardedBy("lock")
    public long lastFetchTime = 0L;
    @GuardedBy("lock")
    public long lastSyncTime = 0L;
    @GuardedBy("lock")
    public int configVersion = -1;
    @GuardedBy("lock")
    public int retryCount = 0;
    @GuardedBy("lock")
    public Set blockedKeys = Collections.emptySet();
    @GuardedBy("lock")
    public JSONObject eventsByName = new JSONObject();
    @GuardedBy("lock")
    public boolean tcfAccepted = true;
    @GuardedBy("lock")
    public boolean adTrackingEnabled = true;
    @GuardedBy("lock")
    public String deviceToken = null;
    @GuardedBy("lock")
    public String countryCode = "";
    @GuardedBy("lock")
    public boolean debugMode = false;
    @GuardedBy("lock")
    public String experimentId = "";
    @GuardedBy("lock")
    public String sensorState = "";
    @GuardedBy("lock")
    public String clientId;
    @GuardedBy("lock")
    public String sessionId;
    @GuardedBy("lock")
    public int lastAttemptCode = -1;
    /**
     * initialize treats a non-null prefs as already loaded and submits no further loader.
     */
    @GuardedBy("lock")
    public SharedPreferences prefs;
    /**
     * While null, setters still update the in-memory field and call saveAsync but write nothing
     * through the editor.
     */
    @GuardedBy("lock")
    public android.content.SharedPreferences.Editor editor;
    @GuardedBy("lock")
    public int maxCacheSize = -1;
    @GuardedBy("lock")
    public long lastConsentTime = 0L;

    /**
     * These three strings are the ones putString replaces and resolveString returns, each picked
     * by a decoded key.
     */
    public SettingsStore() {
        defaultValue = StringDecoder.decode("", "");
        fallbackValue = StringDecoder.decode("", "");
        overrideValue = StringDecoder.decode("", "");
    }

    /**
     * Returns at once if prefs is already set; otherwise submits a PrefsLoader for this store on
     * the shared background executor and keeps its future in loadFuture, which awaitLoad later
     * waits on.
     */
    public final void initialize(Context context) {
        synchronized (lock) {
            if (prefs != null) {
                return;
            }
        }
        ListenableExecutor listenableexecutor = (ListenableExecutor) BackgroundExecutors.executor;
        StringDecoder.decode("", "");
        loadFuture = listenableexecutor.submitListenable(new PrefsLoader(this, context));
        // Set only after the future exists, so ensureWorker stops returning null once loading has
        // been scheduled.
        started = true;
    }

    /**
     * s must be non-null, since equals is called on it; an equal value returns without writing or
     * scheduling a save. setSessionId follows the same pattern.
     */
    public final void setClientId(String s) {
        awaitLoad();
        synchronized (lock) {
            if (s.equals(clientId)) {
                return;
            }
            clientId = s;
            if (editor != null) {
                editor.putString(StringDecoder.decode("", ""), s);
                editor.apply();
            }
            saveAsync();
        }
    }

    public final void setSessionId(String s) {
        awaitLoad();
        synchronized (lock) {
            if (s.equals(sessionId)) {
                return;
            }
            sessionId = s;
            if (editor != null) {
                editor.putString(StringDecoder.decode("", ""), s);
                editor.apply();
            }
            saveAsync();
        }
    }

    /**
     * Returns retryCount, the field written by setBitrate.
     */
    @Override
    public final int getWidth() {
        awaitLoad();
        synchronized (lock) {
            return retryCount;
        }
    }

    /**
     * Returns cachedVersion, the field written by setState.
     */
    @Override
    public final int getHeight() {
        awaitLoad();
        synchronized (lock) {
            return cachedVersion;
        }
    }

    /**
     * Returns lastConsentTime, as written by setLastUpdateTime.
     */
    @Override
    public final long getLastUpdateTime() {
        awaitLoad();
        synchronized (lock) {
            return lastConsentTime;
        }
    }

    @Override
    public final AdConfig2 getConfig() {
        awaitLoad();
        synchronized (lock) {
            return cachedConfig;
        }
    }

    /**
     * Returns lastFetchTime, as written by setDuration.
     */
    @Override
    public final long getDuration() {
        awaitLoad();
        synchronized (lock) {
            return lastFetchTime;
        }
    }

    /**
     * Returns the same JSONObject instance that putStringIf and reset work on, not a copy.
     */
    @Override
    public final JSONObject toJson() {
        awaitLoad();
        synchronized (lock) {
            return eventsByName;
        }
    }

    /**
     * There is no unchanged-value check here: a fresh JSONObject replaces the map, the persisted
     * key is removed and a save is always scheduled.
     */
    @Override
    public final void reset() {
        awaitLoad();
        synchronized (lock) {
            eventsByName = new JSONObject();
            if (editor != null) {
                editor.remove(StringDecoder.decode("", ""));
                editor.apply();
            }
            saveAsync();
        }
    }

    @Override
    public final void setWidth(int i) {
        awaitLoad();
        synchronized (lock) {
            if (maxCacheSize == i) {
                return;
            }
            maxCacheSize = i;
            if (editor != null) {
                editor.putInt(StringDecoder.decode("", ""), i);
                editor.apply();
            }
            saveAsync();
        }
    }

    /**
     * Writes retryCount, which getWidth returns.
     */
    @Override
    public final void setBitrate(int i) {
        awaitLoad();
        synchronized (lock) {
            if (retryCount == i) {
                return;
            }
            retryCount = i;
            if (editor != null) {
                editor.putInt(StringDecoder.decode("", ""), i);
                editor.apply();
            }
            saveAsync();
        }
    }

    @Override
    public final void setLastUpdateTime(long l) {
        awaitLoad();
        synchronized (lock) {
            if (lastConsentTime == l) {
                return;
            }
            lastConsentTime = l;
            if (editor != null) {
                editor.putLong(StringDecoder.decode("", ""), l);
                editor.apply();
            }
            saveAsync();
        }
    }

    /**
     * Writes measurementEnabled, which isReady returns when readyFlag is on.
     */
    @Override
    public final void setEnabled(boolean flag) {
        awaitLoad();
        synchronized (lock) {
            if (flag == measurementEnabled) {
                return;
            }
            measurementEnabled = flag;
            if (editor != null) {
                editor.putBoolean(StringDecoder.decode("", ""), flag);
                editor.apply();
            }
            saveAsync();
        }
    }

    @Override
    public final void setDuration(long l) {
        awaitLoad();
        synchronized (lock) {
            if (lastFetchTime == l) {
                return;
            }
            lastFetchTime = l;
            if (editor != null) {
                editor.putLong(StringDecoder.decode("", ""), l);
                editor.apply();
            }
            saveAsync();
        }
    }

    /**
     * Writes configVersion, which getVersion returns.
     */
    @Override
    public final void setHeight(int i) {
        awaitLoad();
        synchronized (lock) {
            if (configVersion == i) {
                return;
            }
            configVersion = i;
            if (editor != null) {
                editor.putInt(StringDecoder.decode("", ""), i);
                editor.apply();
            }
            saveAsync();
        }
    }

    /**
     * Writes adTrackingEnabled; together with tcfAccepted it decides whether ensureWorker starts a
     * worker.
     */
    @Override
    public final void setVisible(boolean flag) {
        awaitLoad();
        synchronized (lock) {
            if (adTrackingEnabled == flag) {
                return;
            }
            adTrackingEnabled = flag;
            if (editor != null) {
                editor.putBoolean(StringDecoder.decode("", ""), flag);
                editor.apply();
            }
            saveAsync();
        }
    }

    /**
     * Only three keys are accepted, matched against decoded constants in the same order as
     * resolveString; any other key returns without a write or a save. The value is persisted under
     * s itself, and a value equal to a decoded sentinel removes that key instead. s and s1 must be
     * non-null. Example: a key matching the second constant sets fallbackValue and writes or
     * removes that same key.
     */
    @Override
    public final void putString(String s, String s1) {
        awaitLoad();
        synchronized (lock) {
            if (s.equals(StringDecoder.decode("", ""))) {
                defaultValue = s1;
            } else if (s.equals(StringDecoder.decode("", ""))) {
                fallbackValue = s1;
            } else if (s.equals(StringDecoder.decode("", ""))) {
                overrideValue = s1;
            } else {
                return;
            }
            if (editor != null) {
                if (s1.equals(StringDecoder.decode("", ""))) {
                    editor.remove(s);
                } else {
                    editor.putString(s, s1);
                }
                editor.apply();
            }
            saveAsync();
        }
    }

    /**
     * Writes lastSyncTime, which getFrameCount returns.
     */
    @Override
    public final void setTimestamp(long l) {
        awaitLoad();
        synchronized (lock) {
            if (lastSyncTime == l) {
                return;
            }
            lastSyncTime = l;
            if (editor != null) {
                editor.putLong(StringDecoder.decode("", ""), l);
                editor.apply();
            }
            saveAsync();
        }
    }

    @Override
    public final long getFrameCount() {
        awaitLoad();
        synchronized (lock) {
            return lastSyncTime;
        }
    }

    /**
     * Always assigns and saves, even when the value is unchanged. Passing -1 removes the stored
     * key instead of writing it, matching the initial -1 of cachedVersion.
     */
    @Override
    public final void setState(int i) {
        awaitLoad();
        synchronized (lock) {
            cachedVersion = i;
            if (editor != null) {
                if (i == -1) {
                    editor.remove(StringDecoder.decode("", ""));
                } else {
                    editor.putInt(StringDecoder.decode("", ""), i);
                }
                editor.apply();
            }
            saveAsync();
        }
    }

    /**
     * Keeps one entry per s1 in the array stored under s in eventsByName. The scan looks for an
     * entry whose decoded field equals s1. A non-object element aborts the whole call, and when
     * flag is true a match whose stored boolean is already true also aborts it. Otherwise the
     * match index is reused; with no match i stays at the array length, so the entry is appended.
     * Example: entries [A, B] with s1 B gives i 1 and overwrites B; s1 C gives i 2 and appends.
     */
    @Override
    public final void putStringIf(String s, String s1, boolean flag) {
        awaitLoad();
        synchronized (lock) {
            JSONArray jsonarray = eventsByName.optJSONArray(s);
            if (jsonarray == null) {
                jsonarray = new JSONArray();
            }
            int i = jsonarray.length();
            int j = 0;
            while (j < jsonarray.length()) {
                JSONObject obj = jsonarray.optJSONObject(j);
                if (obj == null) {
                    return;
                }
                if (!s1.equals(obj.optString(StringDecoder.decode("", "")))) {
                    j++;
                    continue;
                }
                if (flag && obj.optBoolean(StringDecoder.decode("", ""), false)) {
                    return;
                }
                i = j;
                break;
            }
            // Each entry holds s1, flag and the current wall-clock time in milliseconds. A
            // JSONException is only logged, and the persist and save below still run.
            try {
                JSONObject obj = new JSONObject();
                obj.put(StringDecoder.decode("", ""), s1);
                obj.put(StringDecoder.decode("", ""), flag);
                String timeKey = StringDecoder.decode("", "");
                // Only asserts that the clock service exists; the timestamp itself comes from
                // System.currentTimeMillis.
                Objects.requireNonNull(AdServices.instance.clock);
                obj.put(timeKey, System.currentTimeMillis());
                jsonarray.put(i, obj);
                eventsByName.put(s, jsonarray);
            } catch (JSONException jsonexception) {
                Logger2.warnWithThrowable(StringDecoder.decode("", ""), jsonexception);
            }
            if (editor != null) {
                // The whole map is serialized into one string preference on every call, so the
                // cost grows with the number of entries.
                editor.putString(StringDecoder.decode("", ""), eventsByName.toString());
                editor.apply();
            }
            saveAsync();
        }
    }

    @Override
    public final void setFlag(boolean flag) {
        awaitLoad();
        synchronized (lock) {
            if (tcfAccepted == flag) {
                return;
            }
            tcfAccepted = flag;
            if (editor != null) {
                editor.putBoolean(StringDecoder.decode("", ""), flag);
                editor.apply();
            }
            saveAsync();
        }
    }

    /**
     * Does nothing, not even awaitLoad, while storeExtrasFlag is off; otherwise stores
     * experimentId with the usual unchanged-value check. setDebugMode uses the same gating.
     */
    public final void setExperimentId(String s) {
        if (!((Boolean) SdkServices.instance.flagValues.get(ConstantTable.storeExtrasFlag)).booleanValue())
        {
            return;
        } else
        {
            awaitLoad();
            synchronized (lock) {
                if (experimentId.equals(s)) {
                    return;
                }
                experimentId = s;
                if (editor != null) {
                    editor.putString(StringDecoder.decode("", ""), s);
                    editor.apply();
                }
                saveAsync();
            }
            return;
        }
    }

    public final void setDebugMode(boolean flag) {
        if (!((Boolean) SdkServices.instance.flagValues.get(ConstantTable.storeExtrasFlag)).booleanValue())
        {
            return;
        } else
        {
            awaitLoad();
            synchronized (lock) {
                if (debugMode == flag) {
                    return;
                }
                debugMode = flag;
                if (editor != null) {
                    editor.putBoolean(StringDecoder.decode("", ""), flag);
                    editor.apply();
                }
                saveAsync();
            }
            return;
        }
    }

    /**
     * Returns false whenever readyFlag is off, without waiting for the load; otherwise returns
     * measurementEnabled.
     */
    @Override
    public final boolean isReady() {
        if (!((Boolean) SdkServices.instance.flagValues.get(ConstantTable.readyFlag)).booleanValue())
        {
            return false;
        } else
        {
            awaitLoad();
            synchronized (lock) {
                return measurementEnabled;
            }
        }
    }

    /**
     * TextUtils.equals accepts null on either side, so null is a valid token here, unlike the ids
     * set through setClientId and setSessionId.
     */
    public final void setDeviceToken(String s) {
        awaitLoad();
        synchronized (lock) {
            if (TextUtils.equals(deviceToken, s)) {
                return;
            }
            deviceToken = s;
            if (editor != null) {
                editor.putString(StringDecoder.decode("", ""), s);
                editor.apply();
            }
            saveAsync();
        }
    }

    public final boolean isTcfAccepted() {
        awaitLoad();
        synchronized (lock) {
            return tcfAccepted;
        }
    }

    public final boolean isAdTrackingEnabled() {
        awaitLoad();
        synchronized (lock) {
            return adTrackingEnabled;
        }
    }

    /**
     * Blocks for at most one second on the prefs load. A timeout, cancellation, failed load or
     * interrupt is logged and swallowed, so callers go on to read whatever the fields hold at that
     * moment. An interrupt also restores the thread's interrupt flag.
     */
    public final void awaitLoad() {
        Future future = loadFuture;
        if (future == null) {
            return;
        }
        if (future.isDone()) {
            return;
        }
        try {
            loadFuture.get(1L, TimeUnit.SECONDS);
            return;
        } catch (InterruptedException interruptedexception) {
            Thread.currentThread().interrupt();
            Logger2.warnWithThrowable(StringDecoder.decode("", ""), interruptedexception);
            return;
        } catch (CancellationException | ExecutionException | TimeoutException exception) {
            Logger2.errorWithThrowable(StringDecoder.decode("", ""), exception);
            return;
        }
    }

    /**
     * Returns null before initialize, when both tcfAccepted and adTrackingEnabled are true, when
     * enabledFlag resolves false, or when there is no main looper. Otherwise it creates one
     * ScreenWatcher on first use and returns that same instance on later calls.
     */
    public final ScreenWatcher ensureWorker() {
        if (!started) {
            return null;
        } else if (isTcfAccepted() && isAdTrackingEnabled()) {
            return null;
        } else if (!((Boolean) ConfigKeys.enabledFlag.resolve()).booleanValue()) {
            return null;
        } else {
            synchronized (lock) {
                if (Looper.getMainLooper() == null) {
                    return null;
                }
                if (worker == null) {
                    worker = new ScreenWatcher();
                }
                ScreenWatcher screenWatcher = worker;
                boolean alreadyStarted;
                // The watcher's started flag is checked and set under the watcher's own lock,
                // nested inside this store's lock, so only the first caller runs start().
                synchronized (screenWatcher.lock) {
                    alreadyStarted = screenWatcher.started;
                    if (alreadyStarted) {
                        Logger2.debugChunked(StringDecoder.decode("", ""));
                    } else {
                        screenWatcher.started = true;
                    }
                }
                if (!alreadyStarted) {
                    screenWatcher.start();
                }
                Logger2.infoChunked(StringDecoder.decode("", ""));
                return worker;
            }
        }
    }

    /**
     * Reverse of putString: one of three decoded keys selects the field, and any other key returns
     * null.
     */
    @Override
    public final String resolveString(String s) {
        awaitLoad();
        synchronized (lock) {
            if (s.equals(StringDecoder.decode("", ""))) {
                return defaultValue;
            } else if (s.equals(StringDecoder.decode("", ""))) {
                return fallbackValue;
            } else if (s.equals(StringDecoder.decode("", ""))) {
                return overrideValue;
            }
            return null;
        }
    }

    public final String getSessionId() {
        awaitLoad();
        synchronized (lock) {
            return sessionId;
        }
    }

    public final String getDeviceToken() {
        awaitLoad();
        synchronized (lock) {
            return deviceToken;
        }
    }

    @Override
    public final int getVersion() {
        awaitLoad();
        synchronized (lock) {
            return configVersion;
        }
    }

    /**
     * Enqueues a new ParcelData for this store on each change. Callers invoke it while holding
     * lock, but it only schedules the work.
     */
    public final void saveAsync() {
        BackgroundExecutors.executor.execute(new ParcelData(this, 0));
    }

    /**
     * Appends without locking or deduplication, so the same runnable can be added more than once.
     */
    public final void addListener(Runnable runnable) {
        listeners.add(runnable);
    }
}
