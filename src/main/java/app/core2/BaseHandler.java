package app.core2;

import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.MessageBuilder;
import app.wrapper.ObjectWrapper;

/** Service side of the offline-ping helper: the calls the ad service makes on it (in process). */
public abstract class BaseHandler extends RemoteStub2 {
    public BaseHandler() {
        super(MessageBuilder.decode("", ""));
    }

    public abstract void showNotification(ObjectWrapper context, String placementId, String callbackType) throws RemoteException;

    public abstract void handleIntent(Intent intent) throws RemoteException;

    public abstract void scheduleFlush() throws RemoteException;

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply) {
        return false;
    }
}
