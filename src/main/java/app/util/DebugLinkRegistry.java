package app.util;

import android.content.Context;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/** The ad units and requests that the debug gesture has asked to link, kept per context until it goes. */
public final class DebugLinkRegistry {
    private final Map<Context, Set<String>> links = new WeakHashMap<>();

    public synchronized boolean contains(Context context, String tag, String id) {
        Set<String> set = links.get(context);
        return set != null && set.contains(tag + '\n' + id);
    }

    public synchronized void add(Context context, String tag, String id) {
        Set<String> set = links.get(context);
        if (set == null) {
            set = new HashSet<>();
            links.put(context, set);
        }
        set.add(tag + '\n' + id);
    }

    public void enqueue(Context context, String tag, String id) {
        add(context, tag, id);
    }

    public synchronized void remove(Context context) {
        links.remove(context);
    }

    /** Unlinks the request with this id, in whichever context the gesture linked it. */
    public synchronized void handle(String id) {
        for (Set<String> set : links.values()) {
            set.removeIf(link -> link.endsWith('\n' + id));
        }
    }
}
