package app.core2;

import android.os.IInterface;

/** The session's controller across the binder, as RemoteInterface.getController hands it back. */
public interface RemoteSessionController extends IInterface {
}
