/*
 * Stores snapshot files on disk and keeps up to two snapshot records in SharedPreferences, under
 * keys suffixed with version minus one. saveSnapshot stages files in a freshly reset backup
 * directory and optionally verifies a signature file. It then moves the files into the version
 * directory, updates the preference records, and deletes version-directory entries that neither
 * record references. loadSnapshot decodes a hex preference value into a CacheEntry2 and returns it
 * only when that entry's files exist.
 */
package app.core2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;
import java.security.GeneralSecurityException;
import java.util.HashSet;

import app.util.HexUtil;
import app.security.SignatureHolder;
import app.stringtable.MessageBuilder;

public final class SnapshotStore {
    public final SharedPreferences prefs;
    public final int version;
    public final File cacheDir;
    /**
     * Staging area, wiped at the start of each save.
     */
    public final File backupDir;

    public SnapshotStore(Context context, int snapshotVersion) {
        prefs = context.getSharedPreferences(
                MessageBuilder.resolve("", ""),
                0
        );
        File cache = context.getDir(
                MessageBuilder.resolve("", ""),
                0
        );
        ConfigWriter.prepareDir(cache, false);
        cacheDir = cache;
        File backup = context.getDir(
                MessageBuilder.resolve("", ""),
                0
        );
        ConfigWriter.prepareDir(backup, true);
        backupDir = backup;
        version = snapshotVersion;
    }

    public final boolean saveSnapshot(SnapshotData snapshotData, SignatureHolder signatureHolder) {
        String key = snapshotData.getMeta().getKey();
        byte[] primary = snapshotData.getPrimary().getBytes();
        byte[] secondary = snapshotData.getSecondary().getBytes();
        // An empty key or missing secondary bytes abort before anything on disk changes. Primary
        // bytes are optional.
        if (TextUtils.isEmpty(key) || secondary == null || secondary.length == 0) {
            return false;
        }
        // reset backup dir
        ConfigWriter.deleteRecursively(backupDir);
        // Recreated empty, so files from an earlier save never mix with this one.
        backupDir.mkdirs();
        File entryDir = ConfigWriter.subDir(key, backupDir);
        entryDir.mkdirs();
        File primaryFile = ConfigWriter.file(key,
                MessageBuilder.resolve("", ""), backupDir);
        // The primary file is written only when its bytes are non-empty; a failed write aborts.
        if (primary != null
                && primary.length > 0
                && !ConfigWriter.write(primaryFile, primary)) {
            return false;
        }
        File secondaryFile = ConfigWriter.file(key,
                MessageBuilder.resolve("", ""), backupDir);
        if (!ConfigWriter.write(secondaryFile, secondary)) {
            return false;
        }
        boolean verified = true;
        File verifyFile = ConfigWriter.file(snapshotData.getMeta().getKey(),
                MessageBuilder.resolve("", ""), backupDir);
        // Verification runs only when that file exists and a holder was given. A
        // GeneralSecurityException counts as failure, and a missing file or holder passes.
        if (verifyFile.exists() && signatureHolder != null) {
            verified = false;
            try {
                verified = ((ProgramSignatureVerifier) signatureHolder.delegate).verify(verifyFile);
            } catch (GeneralSecurityException ignored) {
            }
        }
        if (!verified) {
            return false;
        }
        boolean committed = false;
        String newKey = snapshotData.getMeta().getKey();
        if (!TextUtils.isEmpty(newKey)) {
            File currentPrimary = ConfigWriter.file(newKey,
                    MessageBuilder.resolve("", ""), backupDir);
            File currentSecondary = ConfigWriter.file(newKey,
                    MessageBuilder.resolve("", ""), backupDir);
            File targetPrimary = ConfigWriter.file(newKey,
                    MessageBuilder.resolve("", ""), getVersionDir());
            File targetSecondary = ConfigWriter.file(newKey,
                    MessageBuilder.resolve("", ""), getVersionDir());
            // The move needs the staged secondary file. The primary is moved only if it was
            // staged. A failed rename leaves committed false.
            if ((!currentPrimary.exists() || currentPrimary.renameTo(targetPrimary))
                    && currentSecondary.exists() && currentSecondary.renameTo(targetSecondary)) {
                // Copies the key, the name and three timestamps from the metadata into a new
                // CacheEntry2.
                DefaultOptions builder = CacheEntry2.newBuilder();
                String key2 = snapshotData.getMeta().getKey();
                builder.copyOnWrite();
                CacheEntry2.setKey((CacheEntry2) builder.message, key2);
                String name = snapshotData.getMeta().getName();
                builder.copyOnWrite();
                CacheEntry2.setName((CacheEntry2) builder.message, name);
                long createdTime = snapshotData.getMeta().getCreatedTime();
                builder.copyOnWrite();
                CacheEntry2.setCreatedTime((CacheEntry2) builder.message, createdTime);
                long modifiedTime = snapshotData.getMeta().getModifiedTime();
                builder.copyOnWrite();
                CacheEntry2.setModifiedTime((CacheEntry2) builder.message, modifiedTime);
                long expiryTime = snapshotData.getMeta().getExpiryTime();
                builder.copyOnWrite();
                CacheEntry2.setExpiryTime((CacheEntry2) builder.message, expiryTime);
                CacheEntry2 record = (CacheEntry2) builder.build();
                CacheEntry2 oldRecord = loadSnapshot(1);
                SharedPreferences.Editor ed = prefs.edit();
                // The record in slot 1 moves to the primary key only when the key changes, so
                // saving the same key again keeps the older previous record.
                if (oldRecord != null && !record.getKey().equals(oldRecord.getKey())) {
                    ed.putString(primaryKey(), HexUtil.toHex(oldRecord.toByteArray()));
                }
                ed.putString(secondaryKey(), HexUtil.toHex(record.toByteArray()));
                // commit writes synchronously, and its result becomes the return value.
                committed = ed.commit();
            }
        }
        // Cleanup runs whether or not the commit happened. For example, with records A and B and
        // directory entries A, B and C, only C is deleted.
        HashSet<String> used = new HashSet<>();
        CacheEntry2 p1 = loadSnapshot(1);
        if (p1 != null) {
            used.add(p1.getKey());
        }
        CacheEntry2 p2 = loadSnapshot(2);
        if (p2 != null) {
            used.add(p2.getKey());
        }
        File[] entries = getVersionDir().listFiles();
        for (File f : entries) {
            String name = f.getName();
            if (!used.contains(name)) {
                File sub = ConfigWriter.subDir(name, getVersionDir());
                ConfigWriter.deleteRecursively(sub);
            }
        }
        return committed;
    }

    public final CacheEntry2 loadSnapshot(int index) {
        // Slot 1 reads the secondary key; any other index reads the primary key.
        String hex = index == 1 ? prefs.getString(secondaryKey(), null) : prefs.getString(primaryKey(), null);
        if (TextUtils.isEmpty(hex)) {
            return null;
        }
        try {
            // The hex string becomes bytes and is parsed as a CacheEntry2. Unparseable data yields
            // null.
            byte[] raw = ConversionUtils.hexToBytes(hex);
            ArrayByteString emptyValue = BinaryValue.EMPTY;
            CacheEntry2 record = CacheEntry2.parseFrom(
                    BinaryValue.fromBytes(raw, 0, raw.length)
            );
            String key = record.getKey();
            File p1 = ConfigWriter.file(key,
                    MessageBuilder.resolve("", ""),
                    getVersionDir());
            // Either of two file names satisfies the first check, and the second file is required.
            // Records whose files were cleaned up therefore read as absent.
            File file = p1.exists() ? p1
                    : ConfigWriter.file(key,
                    MessageBuilder.resolve("", ""),
                    getVersionDir());
            File p2 = ConfigWriter.file(key,
                    MessageBuilder.resolve("", ""),
                    getVersionDir());
            return (file.exists() && p2.exists()) ? record : null;
        } catch (InvalidProtocolException e) {
            return null;
        }
    }

    public final File getVersionDir() {
        // Named version minus one, so version 3 uses subdirectory 2. It is created if absent.
        File d = new File(cacheDir, Integer.toString(version - 1));
        if (!d.exists()) {
            d.mkdir();
        }
        return d;
    }

    public final String primaryKey() {
        // A resolved prefix plus version minus one, matching the directory name.
        return MessageBuilder.resolve("", "") + (version - 1);
    }

    public final String secondaryKey() {
        return MessageBuilder.resolve("", "") + (version - 1);
    }

}
