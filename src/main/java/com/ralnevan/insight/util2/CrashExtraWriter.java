package com.ralnevan.insight.util2;

import android.text.TextUtils;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.InsightCore;
import com.ralnevan.insight.device.DeviceId;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.Header;

import ic.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashExtraWriter {


    /**
     * Writes the crash session string for the given entry.
     * @param entry Crash entry, ignored when null
     * @param report Header to write into, may be null
     * @param crash Crash type
     */
    public static void addCrashEntry(CrashEntity entry, Header report, CrashType crash) {
        if (entry != null) {
            putCrashSession(entry.getJson(), report, crash);
        }
    }

    /**
     * Writes the crash session string into the header's JSON, or into the data itself when no header is given.
     *
     * @param data    Original crash data
     * @param header  Header to write into, may be null
     * @param crashType Crash type
     */
    public static void putCrashSession(JSONObject data, Header header, CrashType crashType) {
        if (data == null || null == crashType) {
            return;
        }
        long ts = data.optLong(StringDecoder.decode("", ""));
        String uid = DeviceId.getDeviceId(InsightCore.getContext());
        if (ts > 0 && !TextUtils.isEmpty(crashType.getName())) {
            try {
                String sessionId = StringDecoder.decode("", "")
                        + uid + StringDecoder.decode("", "") + ts
                        + StringDecoder.decode("", "") + crashType;
                if (header != null) {
                    JSONObject headerJson = header.toJson();
                    if (headerJson == null) {
                        return;
                    }
                    headerJson.put(StringDecoder.decode("", ""), sessionId);
                } else {
                    data.put(StringDecoder.decode("", ""), sessionId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
