/*
 * Keeps a refresh timestamp in the PrefsStore's preferences along with two companion keys. reset
 * clears the companions and stamps the current time. The constructor accepts only a positive
 * interval.
 */
package app.measurement;

import android.content.SharedPreferences;
import app.base.Preconditions;
import app.strings.StringDecoder;

import java.util.Objects;

public final class RefreshMarker {
    public final long interval;
    public final PrefsStore store;
    public final String keyA;
    public final String keyB;
    public final String keyC;

    public final void reset() {
        PrefsStore measurement = store;
        // Must run on the store's worker thread; the clock must be present, though the time itself
        // comes from System.currentTimeMillis.
        measurement.checkOnWorkerThread();
        Objects.requireNonNull(measurement.context.clock);
        long now = System.currentTimeMillis();
        SharedPreferences.Editor edit = measurement.getPreferences().edit();
        // All three changes go through one editor, so a single apply writes them together.
        edit.remove(keyB);
        edit.remove(keyC);
        edit.putLong(keyA, now);
        edit.apply();
    }

    public RefreshMarker(PrefsStore measurement, long j) {
        this.store = measurement;
        Preconditions.checkNotEmpty(StringDecoder.decode("", ""));
        Preconditions.checkArgument(j > 0);
        this.keyA = StringDecoder.decode("", "");
        this.keyB = StringDecoder.decode("", "");
        this.keyC = StringDecoder.decode("", "");
        this.interval = j;
    }
}
