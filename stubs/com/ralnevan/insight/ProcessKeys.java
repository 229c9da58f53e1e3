// Stand-in for the crash reporter's event queue keys (its root package is not in the first commit).
package com.ralnevan.insight;

public final class ProcessKeys {
    private static final Object DEFAULT_KEY = new Object();

    public static Object defaultKey() {
        return DEFAULT_KEY;
    }
}
