package app.core2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;
import java.security.GeneralSecurityException;

import app.security.SignatureHolder;
import app.strings.MessageBuilder;
import app.util.HexUtil;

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

    /** Keeps a fetched program as the current entry (the current one becomes slot 2); false when it can't. */
    public final boolean saveResponse(SnapshotData response) {
        return saveResponseWithRequest(response, null);
    }

    /** As saveResponse, and with a holder the program's signature file (when it came) must pass its verifier. */
    public final boolean saveResponseWithRequest(SnapshotData response, SignatureHolder holder) {
        SnapshotData.Meta meta = response.getMeta();
        String key = meta.getKey();
        byte[] primary = response.getPrimary().getBytes();
        byte[] secondary = response.getSecondary().getBytes();
        if (TextUtils.isEmpty(key) || secondary == null || secondary.length == 0) {
            return false;
        }
        synchronized (LOCK) {
            File dir = getDirectory(key);
            ConfigWriter.prepareDir(dir, true);
            if (primary != null && primary.length > 0
                    && !ConfigWriter.write(new File(dir, MessageBuilder.decode("", "")), primary)) {
                return false;
            }
            if (!ConfigWriter.write(new File(dir, MessageBuilder.decode("", "")), secondary)) {
                return false;
            }
            File signatureFile = new File(dir, MessageBuilder.decode("", ""));
            if (holder != null && signatureFile.exists()) {
                try {
                    if (!((ProgramSignatureVerifier) holder.delegate).verify(signatureFile)) {
                        return false;
                    }
                } catch (GeneralSecurityException e) {
                    return false;
                }
            }
            DefaultOptions builder = CacheEntry2.newBuilder();
            builder.copyOnWrite();
            CacheEntry2.setKey((CacheEntry2) builder.message, key);
            builder.copyOnWrite();
            CacheEntry2.setName((CacheEntry2) builder.message, meta.getName());
            builder.copyOnWrite();
            CacheEntry2.setCreatedTime((CacheEntry2) builder.message, meta.getCreatedTime());
            builder.copyOnWrite();
            CacheEntry2.setModifiedTime((CacheEntry2) builder.message, meta.getModifiedTime());
            builder.copyOnWrite();
            CacheEntry2.setExpiryTime((CacheEntry2) builder.message, meta.getExpiryTime());
            CacheEntry2 record = (CacheEntry2) builder.build();
            CacheEntry2 current = getEntry(1);
            SharedPreferences.Editor editor = this.prefs.edit();
            if (current != null && !current.getKey().equals(key)) {
                editor.putString(slotKey(2), HexUtil.toHex(current.toByteArray()));
            }
            editor.putString(slotKey(1), HexUtil.toHex(record.toByteArray()));
            return editor.commit();
        }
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
