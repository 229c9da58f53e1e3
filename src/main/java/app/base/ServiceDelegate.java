package app.base;

import android.os.IInterface;
import android.os.RemoteException;

import dynamic.ObjectWrapper;

public interface ServiceDelegate extends IInterface {
  ObjectWrapper getContext() throws RemoteException;

  int getVersion() throws RemoteException;
}
