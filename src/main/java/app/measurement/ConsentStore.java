package app.measurement;

import app.strings.StringDecoder;

/**
 * The times the upload scheduler keeps between runs: the last upload attempt (read under three names), the last
 * upload, the last failed one, the last deletion of stale data, the day offset, and the config fetch failures.
 */
public final class ConsentStore extends TrackedHelper {
    public final LongPreference lastCheckPref;
    public final LongPreference referenceTime;
    public final LongPreference uploadAttemptTime;
    public final LongPreference lastBatchPref;
    public final LongPreference lastRetryPref;
    public final LongPreference lastCleanupTime;
    public final LongPreference dayOffset;
    public final LongPreference lastFailedFetch;
    public final LongPreference lastBackoff;

    public ConsentStore(EventProcessor host) {
        super(host);
        PrefsStore prefs = host.appContext.getSettingsHelper();
        this.lastCheckPref = new LongPreference(prefs, StringDecoder.decode("", ""), 0L);
        this.referenceTime = this.lastCheckPref;
        this.uploadAttemptTime = this.lastCheckPref;
        this.lastBatchPref = new LongPreference(prefs, StringDecoder.decode("", ""), 0L);
        this.lastRetryPref = new LongPreference(prefs, StringDecoder.decode("", ""), 0L);
        this.lastCleanupTime = new LongPreference(prefs, StringDecoder.decode("", ""), 0L);
        this.dayOffset = new LongPreference(prefs, StringDecoder.decode("", ""), 0L);
        this.lastFailedFetch = new LongPreference(prefs, StringDecoder.decode("", ""), 0L);
        this.lastBackoff = new LongPreference(prefs, StringDecoder.decode("", ""), 0L);
    }

    @Override
    public final void onInitialize() {
    }
}
