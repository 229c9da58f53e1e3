/*
 * Settings cache backed by SharedPreferences, a JSON object parsed from one preference string, and
 * a Bundle. get waits up to five seconds for the ready signal. It returns the setting's default
 * until initialized is set and prefs is present, and then reads from the source the setting's
 * sourceType names. The listener re-parses the JSON when its key changes.
 */
package app.core2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.StrictMode;

import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONException;
import org.json.JSONObject;

import strings.MessageBuilder;

@ParametersAreNonnullByDefault
public final class PrefsCache implements SharedPreferences.OnSharedPreferenceChangeListener {
    public JSONObject jsonCache;
    public Context context;
    public Bundle bundleCache;
    public SharedPreferences prefs;
    public final ConditionVariable ready;
    public final Object lock = new Object();
    public final ListingCollector registry = new ListingCollector();
    public volatile boolean failed;
    public volatile boolean initialized;

    /**
     * Reads the JSON string from prefs and replaces jsonCache. Nothing happens when prefs is null.
     * A string that fails to parse leaves the previous cache in place.
     */
    public final void reloadJsonCache() {
        if (this.prefs != null) {
            try {
                StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
                String string;
                try {
                    // Building on the current policy keeps its other rules and only allows disk
                    // reads and writes. The finally block restores the caller's policy even if
                    // getString throws.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskReads().permitDiskWrites().build());
                    string = this.prefs.getString(MessageBuilder.build("", ""), MessageBuilder.build("", ""));
                } finally {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                this.jsonCache = new JSONObject(string);
            } catch (JSONException unused) {
            }
        }
    }

    public PrefsCache() {
        // A new ConditionVariable starts closed, so get blocks until some other code opens ready.
        ConditionVariable conditionVariable = new ConditionVariable();
        this.ready = conditionVariable;
        this.initialized = false;
        this.failed = false;
        this.prefs = null;
        this.bundleCache = new Bundle();
        this.jsonCache = new JSONObject();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // Only a change to the JSON preference key triggers a reload. Other keys are ignored here.
        if (MessageBuilder.build("", "").equals(str)) {
            reloadJsonCache();
        }
    }

    public final Object get(SettingStore setting) {
        // block returns false on timeout. After a timeout get throws, unless the failed flag is
        // set, in which case it goes on and normally returns the default below.
        if (!this.ready.block(5000L)) {
            synchronized (this.lock) {
                if (!this.failed) {
                    throw new IllegalStateException(MessageBuilder.build("", ""));
                }
            }
        }
        // The volatile flags are checked first without the lock, then again under it. get falls
        // back to the default while setup is incomplete.
        if (!this.initialized || this.prefs == null) {
            synchronized (this.lock) {
                if (!this.initialized || this.prefs == null) {
                    return setting.defaultValue;
                }
            }
        }
        int i = setting.sourceType;
        // sourceType 2 reads the Bundle. Type 1 reads the JSON only when the key is present and
        // otherwise falls through to prefs. Any other type reads prefs directly.
        if (i == 2) {
            Bundle bundle = this.bundleCache;
            if (bundle != null) {
                return setting.fromBundle(bundle);
            }
            return setting.defaultValue;
        }
        if (i == 1 && this.jsonCache.has(setting.key)) {
            return setting.fromJson(this.jsonCache);
        }
        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
        try {
            // Disk access is allowed only for this read, and the caller's policy is restored in
            // finally.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskReads().permitDiskWrites().build());
            return setting.fromPreferences(this.prefs);
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }
}
