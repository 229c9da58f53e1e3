/*
 * Runnable that loads persisted settings into a SettingsStore. It opens a SharedPreferences file,
 * then under the store's lock installs the preferences and an editor and overwrites each store
 * field with its stored value. Every read passes the field's current value as the default, so a
 * key missing from the file leaves the in-memory value unchanged. The stored config text and
 * timestamp are rebuilt into a new AdConfig2, a JSON object is parsed from one string entry, and
 * saveAsync is called before the lock is released.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.NetworkSecurityPolicy;

import app.core2.AdConfig2;
import app.core2.Logger2;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public final class PrefsLoader implements Runnable {
    public final SettingsStore owner;
    public final Context context;

    public PrefsLoader(SettingsStore owner, Context context) {
        this.owner = owner;
        this.context = context;
        StringDecoder.decode("", "");
    }

    @Override
    public final void run() {
        SettingsStore owner = this.owner;
        Context context = this.context;
        Objects.requireNonNull(owner);
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to the calling app.
        SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecoder.decode("", ""), 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The preferences, the editor and the field reads share one lock. Other code that takes
        // owner.lock therefore never sees preferences installed but fields not yet loaded.
        synchronized (owner.lock) {
            owner.prefs = sharedPreferences;
            owner.editor = editor;
            NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
            owner.firstRun = owner.prefs.getBoolean(StringDecoder.decode("", ""), owner.firstRun);
            owner.tcfAccepted = owner.prefs.getBoolean(StringDecoder.decode("", ""), owner.tcfAccepted);
            owner.clientId = owner.prefs.getString(StringDecoder.decode("", ""), owner.clientId);
            owner.measurementEnabled = owner.prefs.getBoolean(StringDecoder.decode("", ""), owner.measurementEnabled);
            owner.adTrackingEnabled = owner.prefs.getBoolean(StringDecoder.decode("", ""), owner.adTrackingEnabled);
            owner.sessionId = owner.prefs.getString(StringDecoder.decode("", ""), owner.sessionId);
            owner.retryCount = owner.prefs.getInt(StringDecoder.decode("", ""), owner.retryCount);
            SharedPreferences prefs = owner.prefs;
            // The cached config is replaced as a whole rather than edited, and the old object's
            // raw text and timestamp serve as defaults for the two reads.
            String rawJson = owner.cachedConfig.rawJson;
            String string = prefs.getString(StringDecoder.decode("", ""), rawJson);
            SharedPreferences prefs2 = owner.prefs;
            long fetchedAt = owner.cachedConfig.timestamp;
            long fetched = prefs2.getLong(StringDecoder.decode("", ""), fetchedAt);
            owner.cachedConfig = new AdConfig2(string, fetched);
            owner.lastFetchTime = owner.prefs.getLong(StringDecoder.decode("", ""), owner.lastFetchTime);
            owner.configVersion = owner.prefs.getInt(StringDecoder.decode("", ""), owner.configVersion);
            owner.lastSyncTime = owner.prefs.getLong(StringDecoder.decode("", ""), owner.lastSyncTime);
            owner.blockedKeys = owner.prefs.getStringSet(StringDecoder.decode("", ""), owner.blockedKeys);
            owner.deviceToken = owner.prefs.getString(StringDecoder.decode("", ""), owner.deviceToken);
            owner.lastAttemptCode = owner.prefs.getInt(StringDecoder.decode("", ""), owner.lastAttemptCode);
            owner.maxCacheSize = owner.prefs.getInt(StringDecoder.decode("", ""), owner.maxCacheSize);
            owner.lastConsentTime = owner.prefs.getLong(StringDecoder.decode("", ""), owner.lastConsentTime);
            owner.countryCode = owner.prefs.getString(StringDecoder.decode("", ""), owner.countryCode);
            owner.debugMode = owner.prefs.getBoolean(StringDecoder.decode("", ""), owner.debugMode);
            owner.experimentId = owner.prefs.getString(StringDecoder.decode("", ""), owner.experimentId);
            owner.sensorState = owner.prefs.getString(StringDecoder.decode("", ""), owner.sensorState);
            owner.defaultValue = owner.prefs.getString(StringDecoder.decode("", ""), owner.defaultValue);
            owner.overrideValue = owner.prefs.getString(StringDecoder.decode("", ""), owner.overrideValue);
            owner.fallbackValue = owner.prefs.getString(StringDecoder.decode("", ""), owner.fallbackValue);
            owner.cachedVersion = owner.prefs.getInt(StringDecoder.decode("", ""), owner.cachedVersion);
            // If the stored string is not valid JSON, the exception is logged, eventsByName keeps
            // its previous value, and the save below still runs.
            try {
                owner.eventsByName = new JSONObject(owner.prefs.getString(StringDecoder.decode("", ""), 
                        StringDecoder.decode("", "")));
            } catch (JSONException jsonException) {
                Logger2.warnWithThrowable(StringDecoder.decode("", ""), jsonException);
            }
            // The save is started while the lock is still held, after every field has been loaded.
            owner.saveAsync();
        }
    }
}
