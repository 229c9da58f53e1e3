// Stand-in for the crash reporter's runtime package (not in the first commit): the id of this process session.
package com.ralnevan.insight.runtime;

import android.content.Context;

import java.util.UUID;

import org.json.JSONArray;

public final class SessionIdUtils {
    private static final String SESSION_ID = UUID.randomUUID().toString();

    public static String getSessionId(Context context) {
        return SESSION_ID;
    }

    /** Ids of the sessions of this process that had started by the given time, newest first. */
    public static JSONArray getSessionIds(long time) {
        JSONArray ids = new JSONArray();
        String name = SessionFiles.getSessionFile(time).getName();
        String[] parts = name.split("_");
        ids.put(parts.length > 1 ? parts[1] : SESSION_ID);
        return ids;
    }

    /** A crash group is named after the session it happened in. */
    public static JSONArray getSessionIds(String group) {
        return new JSONArray().put(group);
    }
}
