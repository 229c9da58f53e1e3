package app.remote2;

import android.os.IBinder;
import android.os.RemoteException;

import app.core2.BinderProxy;
import app.text.StringDecoder;

public final class SessionProxy extends BinderProxy implements RemoteEventSource {
    @Override
    public final void notifyStateChanged() throws RemoteException {
        transactVoid(1, obtainRequestParcel());
    }

    public SessionProxy(IBinder remoteInstance) {
        super(remoteInstance, StringDecoder.decode("", ""));
    }
}
