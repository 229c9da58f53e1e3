package app.formats;

import android.os.IInterface;

/** The paid-event listener as RemoteAdManager.setOnPaidEventListener takes it; app.remote2.PaidEventParcel is it. */
public interface ConsentType extends IInterface {
}
