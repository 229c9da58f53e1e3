/*
 * Listens for executor requests and turns each one into a report event queued on the shared
 * EventReporter. The event is built later, when the reporter runs the posted task, and it carries
 * the string form of the request payload as its extension text.
 */
package com.bytedance.sdk.openadsdk.app.cache;

import com.bytedance.sdk.component.thread2.ExecutorListener;
import com.bytedance.sdk.component.executor.model.ExecutorRequest;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.cache2.AdTask;
import com.bytedance.sdk.openadsdk.cache2.EventReporter;
import com.bytedance.sdk.openadsdk.cache.event.AdResponse;
import com.bytedance.sdk.openadsdk.cache.event.ReportEvent;

import stringtable.StringDecoder;

public class AdRequestInterceptor implements ExecutorListener {
    @Override
    public void handle(final ExecutorRequest request) {
        // 投递任务
        EventReporter.getInstance().postTask(new AdTask() {
            @Override
            public AdResponse call() throws Exception {
                // The settings check runs inside the task rather than in handle, so it reflects
                // the setting when the task executes. Returning null means no event is produced.
                if (!AdSdkManager2.getSettings().isReportEnabled()) {
                    return null;
                }
                // A null request or payload yields null instead of failing on the toString call
                // below.
                if (request == null || request.getPayload() == null) {
                    return null;
                }
                return ReportEvent.create()
                        .setTag(StringDecoder.decode("", ""))
                        .setExt(request.getPayload().toString());
            }
        });
    }
}
