// Stand-in for the crash reporter's native library bridge (the .so is not shipped): the native crash and ANR dumps
// are absent, so it reports itself as not loaded; its plain file calls (open, write, close, lock) work in Java.
package com.ralnevan.insight.nativecrash;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.Map;

public final class NativeImpl {
    private static final Map<Integer, FileOutputStream> files = new HashMap<>();
    private static final Map<Integer, FileLock> locks = new HashMap<>();
    private static int nextHandle = 1;

    public static boolean isInited() {
        return false;
    }

    public static int getNativeState() {
        return 0;
    }

    public static int getRaisedTimes() {
        return 0;
    }

    // The native dumps (logcat, state, maps, threads, fds, ANR trace) need the library.
    public static void setAnrDumpEnabled(boolean enabled) {
    }

    public static void a(String path, String dumpCount, String logLevel) {
    }

    public static void d(String path) {
    }

    public static void e(String path) {
    }

    public static void f(String path) {
    }

    public static void g(String path) {
    }

    public static void dumpTrace(String path) {
    }

    public static void prepareFile(String path) {
        new File(path).getParentFile().mkdirs();
    }

    public static synchronized int openFile(String path) {
        try {
            files.put(nextHandle, new FileOutputStream(path, true));
            return nextHandle++;
        } catch (Throwable e) {
            return -1;
        }
    }

    public static synchronized void writeFile(int handle, String text) {
        FileOutputStream out = files.get(handle);
        if (out == null || text == null) {
            return;
        }
        try {
            out.write(text.getBytes());
        } catch (Throwable ignored) {
        }
    }

    public static synchronized void closeFile(int handle) {
        FileOutputStream out = files.remove(handle);
        if (out != null) {
            try {
                out.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /** A handle above 0 when the lock was taken, -1 when another holder has it, 0 when it can't be tried. */
    public static synchronized int tryLockFile(String path) {
        try {
            FileLock lock = new RandomAccessFile(path, "rw").getChannel().tryLock();
            if (lock == null) {
                return -1;
            }
            locks.put(nextHandle, lock);
            return nextHandle++;
        } catch (java.nio.channels.OverlappingFileLockException e) {
            return -1;
        } catch (Throwable e) {
            return 0;
        }
    }

    public static synchronized void unlockFile(int handle) {
        FileLock lock = locks.remove(handle);
        if (lock != null) {
            try {
                lock.release();
                lock.channel().close();
            } catch (Throwable ignored) {
            }
        }
    }

    public static synchronized void release() {
        for (Integer handle : files.keySet().toArray(new Integer[0])) {
            closeFile(handle);
        }
    }
}
