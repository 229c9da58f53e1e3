package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/** The callback a mediation adapter is initialized with: told once the adapter is ready, with the adapter. */
public interface ParcelableData extends IInterface {
    void onAdapterAttached(ObjectWrapper adapter) throws RemoteException;
}
