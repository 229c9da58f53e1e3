// Stand-in for the crash reporter's entity package (not in the first commit): stamps a record before it is sent.
package com.ralnevan.insight.entity;

import com.ralnevan.insight.InsightCore;
import com.ralnevan.insight.util2.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportSender {

    public static void prepare(JSONObject data) {
        try {
            data.put("upload_time", System.currentTimeMillis());
            data.put("access", NetworkUtils.getNetworkTypeName(InsightCore.getContext()));
        } catch (JSONException ignored) {
        }
    }
}
