package app.remote2;

import android.os.RemoteException;

import app.core2.CallbackStub;
import app.core2.ListenerEvent;
import app.wrapper.ObjectWrapper;

public final class NoOpListener extends CallbackStub {
    @Override
    public final void onClick(ObjectWrapper wrapper) throws RemoteException {
    }

    @Override
    public final void onEvent(String type, ObjectWrapper wrapper) throws RemoteException {
    }

    @Override
    public final void onError(ObjectWrapper wrapper) {
    }

    @Override
    public final void setListenerEvent(ListenerEvent listenerEvent) {
    }

    @Override
    public final synchronized void onComplete(ObjectWrapper wrapper) {
    }

    @Override
    public final void onStart() throws RemoteException {
    }

    @Override
    public final void onClose(ObjectWrapper wrapper) {
    }

    @Override
    public final ObjectWrapper getEventValue(String type) throws RemoteException {
        return null;
    }

    @Override
    public final void onProgress(ObjectWrapper wrapper, int param) {
    }

    public NoOpListener() {}
}
