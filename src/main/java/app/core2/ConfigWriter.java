package app.core2;

import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Tells each listener of an ad's metadata (BundleEventDispatcher) that its bundle of values changed; and keeps the
 * files of a snapshot store (SnapshotStore): one folder per entry key, its files by name.
 */
public class ConfigWriter {
    public static final Accepter NOTIFY_BUNDLE = listener -> ((app.ads2.EventCallback) listener).onEvent();

    /** Marks a step of an ad's timing report: the milliseconds since the entry's timestamp, under the step's label. */
    public static void mark(ConfigHolder2 report, ChainedEntry since, String label) {
        report.put(label, Long.toString(SystemClock.elapsedRealtime() - since.timestamp));
    }

    /** Makes the folder if it is missing; with clear, empties it first. */
    public static void prepareDir(File dir, boolean clear) {
        if (clear) {
            deleteRecursively(dir);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /** Deletes the file, or the folder with all it holds. */
    public static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /** The folder of an entry's files. */
    public static File subDir(String key, File parent) {
        return new File(parent, key);
    }

    /** One file of an entry. */
    public static File file(String key, String name, File parent) {
        return new File(subDir(key, parent), name);
    }

    /** Writes the bytes as the file's whole content; false when it can't be written. */
    public static boolean write(File file, byte[] data) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
