package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.report.UploadResponse;

import org.json.JSONObject;

import java.util.List;

/** The ad network's report API: takes a batch of events, or a signed stats report. */
public interface ReportApi<T> {

    UploadResponse upload(List<T> events, boolean useAltMeta);

    UploadResponse uploadJson(JSONObject report);
}
