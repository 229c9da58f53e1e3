/*
 * Client-side proxy for a remote event source. notifyStateChanged sends transaction code 1 with a
 * request parcel from obtainRequestParcel and returns nothing.
 */
package app.remote2;

import android.os.IBinder;
import android.os.RemoteException;

import app.core2.RemoteProxy4;
import app.text.StringDecoder;

public final class SessionProxy extends RemoteProxy4 implements RemoteEventSource {
    @Override
    public final void notifyStateChanged() throws RemoteException {
        transactVoid(1, obtainRequestParcel());
    }

    public SessionProxy(IBinder remoteInstance) {
        super(remoteInstance, StringDecoder.decode("", ""));
    }
}
