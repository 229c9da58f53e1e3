// Stands in for the ads SDK's trace-item factory (package app.tracking, not in the tree): it makes a plain timed
// item that records its step kind; the trace reporting it would feed is absent (AdFormat drops its events).
package app.tracking;

import android.content.Context;

import app.core2.FormatItem;

public final class TrackingItems {
    private TrackingItems() {
    }

    public static FormatItem create(Context context, int kind) {
        FormatItem item = new FormatItem();
        item.setType(kind);
        return item;
    }
}
