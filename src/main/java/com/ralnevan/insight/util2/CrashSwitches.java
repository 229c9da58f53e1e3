package com.ralnevan.insight.util2;

import com.ralnevan.insight.runtime.RuntimeState;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bit switches from the reporter's settings that turn parts of crash handling off.
 */
public final class CrashSwitches {

    private static long switches() {
        return RuntimeState.getLong("switches", 0L);
    }

    public static boolean isEnabled(int flag) {
        return (switches() & flag) != 0;
    }

    /** The switch that skips writing a crash's step file. */
    public static int flagFor(int step) {
        return 1 << (20 + step);
    }

    public static void applySwitches(JSONObject data) {
        try {
            data.put("switches", switches());
        } catch (JSONException ignored) {
        }
    }
}
