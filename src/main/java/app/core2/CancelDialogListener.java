/*
 * Handles cancellation of a dialog tied to one placement. onCancel first removes the placement
 * from the queue, then records an event through OfflineOptInHandler only when a settings store was
 * given, and finally closes the overlay when one was given. Each step reads values captured by the
 * constructor, and the two optional collaborators may be null.
 */
package app.core2;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.HashMap;

import ad.overlay.OverlayActivity;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {
    public final Activity activity;
    public final ResultHandler2 adListener;
    public final Logger3 adResponse;
    public final OverlayActivity dismissCallback;
    public final OfflinePingStore listener;
    public final String placementId;

    public CancelDialogListener(OfflinePingStore eventQueue, String str, Logger3 settingsStore, Activity activity, ResultHandler2 resourceLoader, OverlayActivity overlayActivity) {
        this.listener = eventQueue;
        this.placementId = str;
        this.adResponse = settingsStore;
        this.activity = activity;
        this.adListener = resourceLoader;
        this.dismissCallback = overlayActivity;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        OfflinePingStore eventQueue = this.listener;
        String str = this.placementId;
        Logger3 settingsStore = this.adResponse;
        Activity activity = this.activity;
        ResultHandler2 resourceLoader = this.adListener;
        OverlayActivity overlayActivity = this.dismissCallback;
        // Removal happens before the event is recorded, so recordEvent already sees the queue
        // without this placement.
        eventQueue.remove(str);
        if (settingsStore != null) {
            HashMap map = new HashMap();
            OfflineOptInHandler.recordEvent(activity, settingsStore, resourceLoader, eventQueue, str, com.applovin.exoplayer2.v0_2.a("", "", map, StringTable.MessageBuilder.decode("", ""), "", ""), map);
        }
        if (overlayActivity != null) {
            overlayActivity.closeOverlay();
        }
    }
}
