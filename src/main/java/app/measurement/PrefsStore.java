/*
 * Holds the measurement SharedPreferences along with typed wrappers for session timing, flags and
 * stored strings. The constructor only builds the wrappers. onPrepare opens the file, records
 * whether it was set up before, writes the set-up marker on first run, and creates a RefreshMarker
 * from the configured daily interval. The accessors go through getPreferences, which checks the
 * worker thread and that preparation has finished, so onPrepare must run first.
 */
package app.measurement;

import android.content.SharedPreferences;
import android.util.Pair;

import java.util.Objects;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

import app.base.Preconditions;
import app.text.StringDecoder;

public final class PrefsStore extends TrackedTask {

    public static final Pair EMPTY_STATE = new Pair<>("", 0L);
    public final LongPreference sessionTimeout;
    public final BooleanPreference firstRunFlag;
    public final LongPreference lastPause;
    public final LongPreference lastResume;
    public final StringPreference sessionIdStore;
    public final BooleanPreference crashFlag;
    public final LongPreference lastSent;
    public final StringPreference lastFlush;
    public final BooleanPreference debugFlag;
    public final BooleanPreference collectFlag;
    public final LongPreference lastEvent;
    public final StringPreference lastUpload;
    public final StringPreference lastReport;
    public final LongPreference lastSession;
    public final BundlePreference sessionListener;
    public SharedPreferences prefs;
    public boolean initialized;
    public RefreshMarker throttler;
    public boolean optedOut;
    public String storedId;
    public long lastTime;

    public PrefsStore(MeasurementManager m) {
        super(m);

        // The default timeout is 1800000 ms, which is 30 minutes.
        this.sessionTimeout = new LongPreference(this, StringDecoder.decode("", ""), 1800000L);
        this.firstRunFlag = new BooleanPreference(this, StringDecoder.decode("", ""), true);
        this.lastPause = new LongPreference(this, StringDecoder.decode("", ""), 0L);
        this.lastResume = new LongPreference(this, StringDecoder.decode("", ""), 0L);
        this.sessionIdStore = new StringPreference(this, StringDecoder.decode("", ""));
        this.crashFlag = new BooleanPreference(this, StringDecoder.decode("", ""), false);
        this.lastSent = new LongPreference(this, StringDecoder.decode("", ""), 0L);

        // Construction fails if this decoded value is empty.
        Preconditions.checkNotEmpty(StringDecoder.decode("", ""));

        this.lastFlush = new StringPreference(this, StringDecoder.decode("", ""));
        this.debugFlag = new BooleanPreference(this, StringDecoder.decode("", ""), false);
        this.collectFlag = new BooleanPreference(this, StringDecoder.decode("", ""), false);
        this.lastEvent = new LongPreference(this, StringDecoder.decode("", ""), 0L);
        this.lastUpload = new StringPreference(this, StringDecoder.decode("", ""));
        this.lastReport = new StringPreference(this, StringDecoder.decode("", ""));
        this.lastSession = new LongPreference(this, StringDecoder.decode("", ""), 0L);
        StringDecoder.decode("", "");
        this.sessionListener = new BundlePreference(this);

    }

    @Override
    public final boolean shouldSkip() {
        return true;
    }

    @Override
    @EnsuresNonNull.List({@EnsuresNonNull("this.preferences"), @EnsuresNonNull("this.monitoringSample")})
    public final void onPrepare() {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        this.prefs = this.manager.context.getSharedPreferences(StringDecoder.decode("", ""), 0);
        // initialized holds the marker's value from before this call. On first run it stays false
        // for this instance even though the marker is written just below.
        this.initialized = this.prefs.getBoolean(StringDecoder.decode("", ""), false);
        if (!this.initialized) {
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putBoolean(StringDecoder.decode("", ""), true);
            // apply() writes in the background and does not wait for the disk, unlike commit().
            editor.apply();
        }

        Objects.requireNonNull(this.manager);
        StringDecoder.decode("", "");
        // A negative configured interval is clamped to zero. For example, -5000 becomes 0, while
        // 5000 passes through unchanged.
        long interval = Math.max(0L, (Long) ConfigRegistry.dailyIntervalMs.resolve(null));
        this.throttler = new RefreshMarker(this, interval);
    }

    /**
     * Checks that the caller is on the worker thread and that preparation is done, then returns
     * the instance that onPrepare set.
     */
    public final SharedPreferences getPreferences() {
        this.checkOnWorkerThread();
        this.requireDone();
        Preconditions.checkNotNull(this.prefs);
        return this.prefs;
    }

    public final ConsentSettings getSessionState() {
        this.checkOnWorkerThread();
        // The stored string, or a decoded default when it is absent, is parsed into consent
        // settings.
        String stored = this.getPreferences().getString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        return ConsentSettings.fromString(stored);
    }

    public final Boolean getOptOutFlag() {
        this.checkOnWorkerThread();
        // Returns three states: null when the key is absent, otherwise the stored boolean. The
        // default of true is never reached because contains is checked first.
        return !this.getPreferences().contains(StringDecoder.decode("", "")) ? null : this.getPreferences().getBoolean(StringDecoder.decode("", ""), true);
    }

    public final void setOptOutFlag(Boolean value) {
        this.checkOnWorkerThread();
        SharedPreferences.Editor editor = this.getPreferences().edit();
        // Passing null removes the key, so getOptOutFlag returns null again afterwards.
        if (value != null) {
            editor.putBoolean(StringDecoder.decode("", ""), value);
        } else {
            editor.remove(StringDecoder.decode("", ""));
        }

        editor.apply();
    }

    public final void setMeasurementEnabled(boolean b) {
        this.checkOnWorkerThread();
        this.manager.getLogger().verboseLogger.logWithArg(StringDecoder.decode("", ""), b);
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean(StringDecoder.decode("", ""), b);
        editor.apply();
    }

    public final boolean isSessionExpired(long nowMillis) {
        // A session expires when more than the timeout has passed since the last pause. With a
        // timeout of 1800000 and lastPause 1000000, now 2800001 gives 1000001 > 1000000 and is
        // expired. Now 2800000 gives equality and is not.
        return nowMillis - this.sessionTimeout.getValue() > this.lastPause.getValue();
    }

    public final boolean isSampled(int samplingPercentage) {
        // The stored threshold defaults to 100 when unset. A call is sampled when the percentage
        // is at most the threshold, so with 50 stored, 40 gives true and 60 gives false.
        int threshold = getPreferences().getInt(StringDecoder.decode("", ""), 100);
        ConsentSettings consent = ConsentSettings.DEFAULT;
        return samplingPercentage <= threshold;
    }

}
