/*
 * Maps a cache directory and a key to a file, named either by the key itself or by a name derived
 * from it, and reports how many bytes of it exist on disk. Both lookups prepare the directory
 * first, so a query can create directories or delete a plain file that sits at the directory path.
 * writeAt writes a block at an absolute file position.
 */
package com.bykv.vk.openvk.component.video.media;

import com.applovin.exoplayer2.e.g.s_2;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class CacheFiles {

    public static long getCachedLength(String filePath, String key) {
        // The plain key name is checked first and the derived name second. A result of 0 means
        // neither file exists or the file found is empty.
        File file = getFileInDir(filePath, key);
        if (file.exists()) {
            return file.length();
        }
        file = getHashedFile(filePath, key);
        if (file.exists()) {
            return file.length();
        }
        return 0;
    }

    public static File getHashedFile(String filePath, String key) {
        File rootDir = new File(filePath);
        // A regular file at the directory path is deleted so the directory can be created there;
        // the result of mkdirs is not checked.
        if (rootDir.isFile()) {
            rootDir.delete();
        }
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        // The file name comes from s_2.b applied to c_2.c(key).
        File file = new File(rootDir, s_2.b("", "", android.support.v4.media.session.c_2.c(key)));
        return file;
    }

    public static File getFileInDir(String filePath, String key) {
        File rootDir = new File(filePath);
        if (rootDir.isFile()) {
            rootDir.delete();
        }
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        File file = new File(rootDir, key);
        return file;
    }

    /**
     * Writes data[0..length) at file position offset. Errors are printed and swallowed, so callers
     * get no IOException from here despite the throws clause.
     */
    public static void writeAt(RandomAccessFile raf, byte[] data, int offset, int length, String mode) throws IOException {
        try {
            raf.seek(offset);
            raf.write(data, 0, length);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
