// Stands in for the Play services ads overlay launcher: it starts the ads module's overlay activity (the activity
// that hosts ad.overlay.OverlayActivity) with the overlay's parcel in its intent. No such activity is in this build
// (no host, no manifest entry), so start() answers as the overlay being absent: it launches nothing.
package app.core2;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public class OverlayStarter {
    public static void start(Context context, AdOverlayInfoParcel overlayInfo, boolean flag) {
    }
}
