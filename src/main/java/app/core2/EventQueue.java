/*
 * Collects event entries as strings in a pending list and reads its enabled state from a global
 * SDK flag once, at construction. enqueueEvent builds each entry from the name, value and time. It
 * appends the detail only when that is non-empty, and adds the code only when a second flag is on,
 * a code is given and the detail is non-empty.
 */
package app.core2;

import app.remote2.SdkServices;

import android.text.TextUtils;

import app.time.Clock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventQueue {
    public final Clock settings;
    public final EventCache cache;
    public final boolean enabled;
    public final StreamTracker timer;
    /**
     * Collections.synchronizedList locks each single add, but iterating over this list still needs
     * a manual synchronized block on it.
     */
    public final List<String> pending = Collections.synchronizedList(new ArrayList());
    public final Reporter tracker;

    public EventQueue(Clock clock, EventCache eventCache, StreamTracker streamTracker, Reporter reporter) {
        this.settings = clock;
        this.cache = eventCache;
        BooleanFlag flag = ConfigKeys.QUEUE_EVENTS;
        Object flagValue = SdkServices.AdSdk.instance.flags.get(flag);
        // The flag is read only here, so later changes to it do not reach an existing queue.
        this.enabled = ((Boolean) flagValue).booleanValue();
        this.timer = streamTracker;
        this.tracker = reporter;
    }

    public static void enqueueEvent(EventQueue queue, String name, int value, long time, String detail, Integer code) {
        String entry = android.support.v4.media.session.c_2.c(name).append(StringTable.StringDecoder.decode("", "")).append(value).append(StringTable.StringDecoder.decode("", "")).append(time).toString();
        if (!TextUtils.isEmpty(detail)) {
            entry = ParcelUtils.appendParts("", "", android.support.v4.media.session.c_2.c(entry), detail);
        }
        BooleanFlag codesFlag = ConfigKeys.QUEUE_EVENT_CODES;
        Object includeCodes = SdkServices.AdSdk.instance.flags.get(codesFlag);
        // A non-null code with an empty detail is dropped, even when the codes flag is on.
        if (((Boolean) includeCodes).booleanValue() && code != null && !TextUtils.isEmpty(detail)) {
            entry = android.support.v4.media.session.c_2.c(entry).append(StringTable.StringDecoder.decode("", "")).append(code).toString();
        }
        queue.pending.add(entry);
    }
}
