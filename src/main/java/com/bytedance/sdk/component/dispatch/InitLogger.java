package com.bytedance.sdk.component.dispatch;

import com.bytedance.sdk.component.core.log.Logger2;

/** Logs what the event log is started with (debug lines, off unless logging is on). */
final class InitLogger {

    private InitLogger() {
    }

    static void debugContext(Object context, String label) {
        Logger2.debug(label + context);
    }

    static void debugParams(InitParams params, String label) {
        Logger2.debug(label + (params == null ? null : params.getMode()));
    }

    static void debugConsent(ComponentConfig config, String label) {
        Logger2.debug(label + (config != null));
    }
}
