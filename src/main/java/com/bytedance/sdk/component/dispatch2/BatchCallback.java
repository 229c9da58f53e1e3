package com.bytedance.sdk.component.dispatch2;

import com.bytedance.sdk.component.event.log.dispatch.result.BatchResult;

import java.util.List;

/** Hears how an uploaded batch went, group by group. */
public interface BatchCallback {

    void onResult(List<BatchResult> results);
}
