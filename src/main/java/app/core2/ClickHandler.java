package app.core2;

import android.view.View;

import app.text.StringTable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.time.Clock;

/**
 * Handles an ad's custom clicks for its message bus (the ad script's messenger), timed by its clock: the publisher's
 * listener is handed each custom click the script tells of (PayloadHandler), and a click on the registered view then
 * tells the script which custom click it completes and how long after.
 */
public class ClickHandler implements View.OnClickListener {
    public final AdLoader3 messageBus;
    public final Clock clock;
    /** Time and label of the last custom click, as read from the message extras; null when none is pending. */
    public Long timestamp;
    public String label;
    /** The publisher's custom click listener and the handler that hands it the script's custom clicks. */
    public CustomClickListener customClickListener;
    public PayloadHandler payloadHandler;
    /** The view the custom click is taken on. */
    public WeakReference<View> clickedView;

    public ClickHandler(AdLoader3 messageBus, Clock clock) {
        this.messageBus = messageBus;
        this.clock = clock;
    }

    /** Forgets the pending custom click. */
    public final void clearPending() {
        this.timestamp = null;
        this.label = null;
    }

    @Override
    public final void onClick(View view) {
        WeakReference<View> ref = this.clickedView;
        if (ref == null || ref.get() != view) {
            return;
        }
        if (this.label != null && this.timestamp != null) {
            Map<String, String> event = new HashMap<>();
            event.put(StringTable.decode("", ""), this.label);
            event.put(StringTable.decode("", ""), String.valueOf(this.clock.now() - this.timestamp));
            this.messageBus.sendEvents(event);
        }
        clearPending();
    }
}
