package com.bytedance.sdk.component.core.task;

/** The answer to a tracking request: whether it was taken, and the HTTP code. */
public interface HttpResponse {

    boolean isSuccess();

    int getCode();
}
