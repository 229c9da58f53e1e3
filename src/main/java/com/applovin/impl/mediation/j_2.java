package com.applovin.impl.mediation;

import app.prefs.PreferenceHelper;

/** Outlined counter step: stores count + step under key. */
public final class j_2 {
    private j_2() {
    }

    public static void a(int count, int step, PreferenceHelper preferences, String key) {
        preferences.putValue(key, count + step);
    }
}
