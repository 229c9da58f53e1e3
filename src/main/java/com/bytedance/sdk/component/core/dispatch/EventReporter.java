package com.bytedance.sdk.component.core.dispatch;

import java.util.List;

/** Sends tracking URLs: a batch (ciphered or not) for one target, or one URL. */
public interface EventReporter {

    void sendEvents(String targetUrl, List<String> events, boolean isEncrypt);

    void sendEvent(String targetUrl);
}
