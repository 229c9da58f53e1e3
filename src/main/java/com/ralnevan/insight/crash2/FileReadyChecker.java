package com.ralnevan.insight.crash2;

import com.ralnevan.insight.nativecrash.NativeImpl;

/**
 * The crash folders are ready once no native dump is being written into them or the upload pass is over.
 */
public final class FileReadyChecker {

    public static boolean isReady() {
        return !NativeImpl.isInited() || CrashFileManager.getInstance().isFinished();
    }
}
