/*
 * Gives cache code random access to a video file with one exception type: every IOException from
 * open, seek, read or write is wrapped in CacheWriteException. Reads and writes share one file
 * pointer that each call advances, so callers seek before every access.
 */
package com.bykv.vk.openvk.component.video.proxy;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A cached video file opened for random access: the download writes at its offset, the proxy reads what
 * is there. Failures come as CacheWriteException.
 */
public class FileCacheWriter {

    private final RandomAccessFile file;

    public FileCacheWriter(File file, String mode) throws CacheWriteException {
        try {
            // The mode goes straight to RandomAccessFile: "r" opens read-only, "rw" creates the
            // file if absent.
            this.file = new RandomAccessFile(file, mode);
        } catch (IOException e) {
            throw new CacheWriteException(e);
        }
    }

    public void seek(long position) throws CacheWriteException {
        try {
            file.seek(position);
        } catch (IOException e) {
            throw new CacheWriteException(e);
        }
    }

    public int read(byte[] buffer) throws CacheWriteException {
        try {
            // Returns the count read, at most buffer.length, or -1 at end of file.
            return file.read(buffer);
        } catch (IOException e) {
            throw new CacheWriteException(e);
        }
    }

    public void write(byte[] buffer, int offset, int length) throws CacheWriteException {
        try {
            file.write(buffer, offset, length);
        } catch (IOException e) {
            throw new CacheWriteException(e);
        }
    }

    /**
     * Errors on close are dropped so cleanup paths need no try block.
     */
    public void close() {
        try {
            file.close();
        } catch (IOException ignored) {
        }
    }

    public static class CacheWriteException extends Exception {

        public CacheWriteException(Throwable cause) {
            super(cause);
        }
    }
}
