/*
 * Abstract binder stub for a native ad view's delegate; subclasses implement view registration,
 * touch dispatch, session binding, state and dismissal calls.
 */
package app.core2;

import android.os.Parcel;
import android.os.RemoteException;

import app.strings.MessageBuilder;
import app.wrapper.ObjectWrapper;

/** Service side of a native ad view's delegate: the calls the ad service makes on the view it drives (in process). */
public abstract class AdViewBase extends RemoteStub2 {
    /**
     * Passes the string that MessageBuilder.decode returns up to RemoteStub2 at construction.
     */
    public AdViewBase() {
        super(MessageBuilder.decode("", ""));
    }

    public abstract void setAdCallback(ListenerEvent listener) throws RemoteException;

    public abstract ObjectWrapper getViewWrapper(String viewId) throws RemoteException;

    public abstract void dispatchTouch(ObjectWrapper event) throws RemoteException;

    public abstract void bindAdSession(ObjectWrapper session) throws RemoteException;

    public abstract void registerView(ObjectWrapper view) throws RemoteException;

    public abstract void onDismiss() throws RemoteException;

    public abstract void registerClickable(String key, ObjectWrapper view) throws RemoteException;

    public abstract void setState(ObjectWrapper view, int state) throws RemoteException;

    public abstract void setStoredRef(ObjectWrapper ref) throws RemoteException;

    /**
     * Returns false for every code without reading data or writing reply, so no transaction
     * reaches the abstract methods through this path.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply) {
        return false;
    }
}
