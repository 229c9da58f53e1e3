/*
 * Handles a dialog button press. It first removes the placement from the OfflinePingStore, then
 * records an event through OfflineOptInHandler when an ad request is present, and finally closes
 * the overlay activity when one was given.
 */
package app.core2;

import android.app.Activity;
import android.content.DialogInterface;

import ad.overlay.OverlayActivity;
import app.strings.StringTable;

import java.util.HashMap;

/** Handles a dialog button click: queues the placement and records the event. */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
  public DialogClickHandler(
      OfflinePingStore eventStreamProcessor,
      String adUnitId,
      Logger3 adRequest,
      Activity activity,
      ResultHandler2 offlineAdEventProcessor,
      OverlayActivity overlayActivity) {
    this.listener = eventStreamProcessor;
    this.placement = adUnitId;
    this.adRequest = adRequest;
    this.activity = activity;
    this.callback = offlineAdEventProcessor;
    this.dismissAction = overlayActivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Removal happens on every click, even when no ad request is present.
    listener.remove(placement);
    if (adRequest != null) {
      // The same empty map is passed both into the built argument and as the extra-params
      // argument, so both refer to one map instance.
      HashMap extraParams = new HashMap<>();
      OfflineOptInHandler.recordEvent(
          activity,
          adRequest,
          callback,
          listener,
          placement,
          com.applovin.exoplayer2.v0_2.a("", "", extraParams,
              StringTable.decode("", ""), "", ""),
          extraParams);
    }

    // The overlay stays open when no OverlayActivity was supplied.
    if (dismissAction != null) {
      dismissAction.closeOverlay();
    }
  }

  public final OfflinePingStore listener;
  public final String placement;
  public final Logger3 adRequest;
  public final Activity activity;
  public final ResultHandler2 callback;
  public final OverlayActivity dismissAction;
}
