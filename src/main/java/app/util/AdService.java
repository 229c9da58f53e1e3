/*
 * Declares the binder interface for two remote ad-event calls: a one-way notification and a check
 * that returns a boolean.
 */
package app.util;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

public interface AdService
    extends IInterface
{

    public abstract void notifyEvent(ObjectWrapper objectwrapper)
        throws RemoteException;

    public abstract boolean tryEvent(ObjectWrapper objectwrapper, String s, String s1)
        throws RemoteException;
}
