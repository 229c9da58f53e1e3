// Stands in for the Pangle SDK's thread-pool report (com.bytedance.sdk.component.executor.model), not in the project:
// what a pool hands its ExecutorListener, kept as the payload it was made with.
package com.bytedance.sdk.component.executor.model;

public class ExecutorRequest {

    private final Object payload;

    public ExecutorRequest(Object payload) {
        this.payload = payload;
    }

    public Object getPayload() {
        return payload;
    }
}
