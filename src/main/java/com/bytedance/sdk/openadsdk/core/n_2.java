package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

/** Holds the application context the SDK runs in, set when a caller first has one. */
public final class n_2 {
    private static volatile Context context;
    private static final NoticeUrlSender noticeSender = new NoticeUrlSender();

    private n_2() {
    }

    public static Context a() {
        return context;
    }

    public static NoticeUrlSender c() {
        return noticeSender;
    }

    public static void a(Context value) {
        context = value.getApplicationContext();
    }
}
