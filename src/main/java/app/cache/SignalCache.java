package app.cache;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

/** Signals kept for ad requests, by request key; callers lock on the cache while they read or take one. */
public final class SignalCache {
    public final Map<String, Pair<Long, String>> entries = new HashMap<>();
}
