package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import app.core2.Wrapper;
import app.remote2.AdErrorParcel;

public interface IRemoteListener extends IInterface {

    void sendResult(AdErrorParcel p0) throws RemoteException;
    
    void sendError(String p0) throws RemoteException;

    void sendConfig(StatusService p0) throws RemoteException;

    void sendData(Wrapper p0) throws RemoteException;
}
