package app.core2;

import java.io.File;

/**
 * The files of a cached signal program, as SignalService finds them for its cache entry: the program's dex file,
 * its data file (read once into data) and the directory its optimized dex goes to. Which of the entry's three files
 * is which follows the order PluginLoader reads them in (their names are hidden strings).
 */
public class CacheFiles {
    public final CacheEntry2 metadata;
    public final File dexFile;
    public final File dataFile;
    public final File optimizedDir;
    public byte[] data;

    public CacheFiles(CacheEntry2 metadata, File dexFile, File dataFile, File optimizedDir) {
        this.metadata = metadata;
        this.dexFile = dexFile;
        this.dataFile = dataFile;
        this.optimizedDir = optimizedDir;
    }
}
