package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

/** The remote listener a native ad request registers, told once the renderer shows its custom-format ad (app.util.DispatchTask). */
public interface CustomFormatLoadedListener extends IInterface {
    void dispatchCommand(Command ad) throws RemoteException;
}
