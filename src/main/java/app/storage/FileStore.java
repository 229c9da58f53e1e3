package app.storage;

import java.io.File;

/** A folder of the crash reporter's files: resolves a file's name to its place in the folder. */
public final class FileStore {
    public final File root;

    public FileStore(File root) {
        this.root = root;
    }

    public File resolve(String name) {
        return new File(root, name);
    }
}
