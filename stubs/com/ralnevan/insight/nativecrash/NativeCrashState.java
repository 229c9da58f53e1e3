// Stand-in for the crash reporter's native crash state (its native library is not shipped).
package com.ralnevan.insight.nativecrash;

public final class NativeCrashState {
    public static boolean isStarted() {
        return NativeImpl.isInited();
    }
}
