// Stands in for the Pangle event log's listener type (com.bytedance.sdk.component.event.dispatch), not in the project:
// told of each urgent event once it was sent.
package com.bytedance.sdk.component.event.dispatch;

public interface EventListener {

    void onSent(String event, String source);
}
