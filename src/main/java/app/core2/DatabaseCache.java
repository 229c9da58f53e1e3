package app.core2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;

import app.strings.MessageBuilder;

/**
 * The signal program's cached entries: the record of each slot (1 the current entry, 2 the one before) kept in
 * preferences, and each entry's files in a directory of its own under the version's folder. What it finds is told
 * to its listener as an event code with the time the look-up started.
 */
public final class DatabaseCache {
    public static final Object LOCK = new Object();
    public final SharedPreferences prefs;
    public final File baseDir;
    public final int version;
    public final ProgressListener listener;
    public final boolean enabled;

    public DatabaseCache(Context context, int version, ProgressListener listener, boolean enabled) {
        this.prefs = context.getSharedPreferences(MessageBuilder.decode("", ""), 0);
        this.baseDir = context.getDir(MessageBuilder.decode("", ""), 0);
        this.version = version;
        this.listener = listener;
        this.enabled = enabled;
    }

    /** The record of slot 1 (current) or 2 (previous), or null when none is kept or it can't be read. */
    public final CacheEntry2 getEntry(int slot) {
        String hex = this.prefs.getString(slotKey(slot), null);
        if (TextUtils.isEmpty(hex)) {
            return null;
        }
        try {
            byte[] raw = ConversionUtils.hexToBytes(hex);
            return CacheEntry2.parseFrom(BinaryValue.fromBytes(raw, 0, raw.length));
        } catch (InvalidProtocolException e) {
            return null;
        }
    }

    /** The directory holding the files of the entry {@code key}. */
    public final File getDirectory(String key) {
        File versionDir = new File(this.baseDir, Integer.toString(this.version));
        if (!versionDir.exists()) {
            versionDir.mkdirs();
        }
        return new File(versionDir, key);
    }

    public final void logEvent(int code, long startMillis) {
        if (this.listener != null) {
            this.listener.onProgress(code, startMillis);
        }
    }

    public final String slotKey(int slot) {
        return (slot == 1 ? MessageBuilder.decode("", "") : MessageBuilder.decode("", "")) + this.version;
    }
}
