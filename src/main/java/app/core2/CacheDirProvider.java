package app.core2;

import java.io.File;

/** Gives the directory the disk cache keeps its files in. */
public interface CacheDirProvider {
    File getFile();
}
