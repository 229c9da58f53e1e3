/*
 * Receives the outcome of a download task's HTTP call: subclasses must handle a response and a
 * failure, while progress is optional because onProgress does nothing by default.
 */
package com.bytedance.sdk.component.network.callback;

import com.bytedance.sdk.component.download.BaseDownloadTask;
import com.bytedance.sdk.component.network.ApiResponse;

import java.io.IOException;

public abstract class HttpCallback {

    public abstract void onResponse(BaseDownloadTask request, ApiResponse response);

    public abstract void onFailure(BaseDownloadTask request, IOException e);

    public void onProgress(BaseDownloadTask request, long progress, long total) {
    }
}
