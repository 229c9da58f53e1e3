// Stand-in for the crash reporter's facade (its root package is not in the first commit).
package com.ralnevan.insight;

import android.text.TextUtils;

import com.ralnevan.insight.crash.JavaCrashHandler;

public final class Npth {

    public static boolean hasCrash() {
        return JavaCrashHandler.isCrashing();
    }

    public static boolean hasCrashWhenJavaCrash() {
        return JavaCrashHandler.isCrashThread();
    }

    // Nothing is uploaded while no upload server is configured.
    public static boolean isStopUpload() {
        return TextUtils.isEmpty(InsightCore.getConfig().getConfigUrl());
    }
}
