package app.formats;

import android.os.IInterface;

/** The custom-click listener as RemoteAdManager.setCustomClickListener takes it; app.core2.CustomClickListener is it. */
public interface ClickListener extends IInterface {
}
