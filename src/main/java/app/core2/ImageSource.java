package app.core2;

import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/** An ad image that hands out its drawable wrapped for the binder. */
public interface ImageSource {
    ObjectWrapper getImage() throws RemoteException;
}
