package app.core2;

import android.os.IInterface;

/** A mediation adapter as the ad service's process hands it over a binder. */
public interface RemoteInterface extends IInterface {
}
