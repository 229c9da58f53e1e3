package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** Binder callback that receives the resolved click URLs, or the reason they could not be resolved. */
public interface RemoteServiceInterface extends IInterface {
    void onSuccess(List uris) throws RemoteException;

    void onError(String message) throws RemoteException;
}
