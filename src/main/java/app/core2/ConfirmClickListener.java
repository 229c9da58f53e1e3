/*
 * All state arrives through the constructor and stays fixed, so one listener serves one placement
 * and one overlay. On a click it first records the event through OfflineOptInHandler with an empty
 * extras map, then calls tryEvent with the wrapped activity. A RemoteException is logged and
 * counts the same as a false result. Only after that does it close the overlay, when one was
 * given.
 */
package app.core2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.RemoteException;

import java.util.HashMap;

import ad.overlay.OverlayActivity;
import app.stringtable.MessageBuilder;
import app.util.AdService;
import app.wrapper.ObjectWrapper2;

/**
 * The offline opt-in dialog's confirm button: records the choice, asks the ad service to post the offline notification
 * for the placement (it stays queued only if that worked), and closes the overlay.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Logger3 eventLogger;
    public final Activity activity;
    public final ResultHandler2 requestEncoder;
    public final OfflinePingStore offlineDatabase;
    public final String placementId;
    public final AdService adService;
    public final String callbackType;
    public final Resources resources;
    public final OverlayActivity overlayActivity;

    public ConfirmClickListener(Logger3 eventLogger, Activity activity, ResultHandler2 requestEncoder, OfflinePingStore offlineDatabase,
            String placementId, AdService adService, String callbackType, Resources resources, OverlayActivity overlayActivity) {
        this.eventLogger = eventLogger;
        this.activity = activity;
        this.requestEncoder = requestEncoder;
        this.offlineDatabase = offlineDatabase;
        this.placementId = placementId;
        this.adService = adService;
        this.callbackType = callbackType;
        this.resources = resources;
        this.overlayActivity = overlayActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        HashMap extraParams = new HashMap();
        OfflineOptInHandler.recordEvent(this.activity, this.eventLogger, this.requestEncoder, this.offlineDatabase,
                this.placementId, MessageBuilder.build("", ""), extraParams);
        // Starts false, so a thrown RemoteException leaves the placement treated as not posted.
        boolean posted = false;
        try {
            posted = this.adService.tryEvent(new ObjectWrapper2<>(this.activity), this.placementId, this.callbackType);
        } catch (RemoteException e) {
            Logger2.errorWithThrowable(MessageBuilder.build("", ""), e);
        }
        // For example, tryEvent returning false or throwing leaves posted false, so
        // offlineDatabase.remove(placementId) runs.
        if (!posted) {
            this.offlineDatabase.remove(this.placementId);
        }
        // overlayActivity may be null; the click still records and posts in that case.
        if (this.overlayActivity != null) {
            this.overlayActivity.closeOverlay();
        }
    }
}
