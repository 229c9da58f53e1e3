package com.ralnevan.insight.anr;

import com.ralnevan.insight.nativecrash.NativeImpl;

public final class AnrFlags {

    /** Whether the native part caught the SIGQUIT the system sends on an ANR. */
    public static boolean isSigQuit() {
        return NativeImpl.getRaisedTimes() > 0;
    }
}
