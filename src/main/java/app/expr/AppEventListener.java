/*
 * Binder-facing callback interface that receives each event as a Bundle and may throw
 * RemoteException.
 */
package app.expr;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface AppEventListener
    extends IInterface {
    public abstract void onEvent(Bundle bundle)
            throws RemoteException;
}
