package com.bytedance.sdk.openadsdk.report;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The packages whose ad events go to the whitelisted event store; none are named until the settings name some. */
public final class BaseCookieHelper {

    public static final Set<String> whitelist = new CopyOnWriteArraySet<>();

    private BaseCookieHelper() {
    }
}
