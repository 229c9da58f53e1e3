/*
 * Declares a remote callback interface reporting results with a Bundle and plain status strings.
 */
package app.core2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ICallbackService extends IInterface {
    void onResult(String name, String ctx, Bundle result) throws RemoteException;

    void onStatus(String status) throws RemoteException;
}
