/*
 * Creates an empty file named by fileName inside a FileStore directory, logging the name and
 * reporting false when creation throws.
 */
package app.core2;

import java.io.File;
import java.io.IOException;

import app.analytics.AppLogger;
import app.storage.FileStore;

public final class FileHolder implements ResultCallback2 {
    /**
     * Stored as Object but cast to String and FileStore on use, so values of other types fail with
     * ClassCastException in getFile or createFile.
     */
    public final Object fileName;
    public final Object directoryProvider;

    /**
     * Returns false both when the file already exists, as File.createNewFile reports, and after an
     * IOException.
     */
    public final boolean createFile() {
        boolean created;
        try {
            created = this.getFile().createNewFile();
        } catch (IOException e) {
            AppLogger logger = AppLogger.instance;
            StringBuilder builder = new StringBuilder();
            String msg = StringTable.MessageBuilder.decode("", "");
            msg = builder.append(msg).append((String) this.fileName).toString();
            logger.error(msg, e);
            created = false;
        }

        return created;
    }

    public FileHolder(Object fileName, Object directoryProvider) {
        this.fileName = fileName;
        this.directoryProvider = directoryProvider;

    }

    @Override
    public final void onResult(Object o) {
        LoadListener listener = (LoadListener) o;
    }

    public final File getFile() {
        return ((FileStore) this.directoryProvider).resolve((String) this.fileName);
    }
}
