/*
 * Binder-style callback that receives a wrapped object and returns a boolean result.
 */
package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

public interface AdCallback extends IInterface {
    boolean onResult(ObjectWrapper wrapper) throws RemoteException;
}
