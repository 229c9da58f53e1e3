/*
 * Do-nothing CallbackStub: every override ignores its arguments and returns at once. This lets
 * callers hold a listener object without any view binding or event delivery taking place.
 */
package app.remote2;

import android.os.RemoteException;

import app.core2.CallbackStub;
import app.core2.ListenerEvent;
import app.wrapper.ObjectWrapper;

public final class NoOpListener extends CallbackStub {
    @Override
    public final void attach(ObjectWrapper wrapper) throws RemoteException {
    }

    @Override
    public final void setAssetView(String type, ObjectWrapper wrapper) throws RemoteException {
    }

    @Override
    public final void detach(ObjectWrapper wrapper) {
    }

    @Override
    public final void setListener(ListenerEvent listenerEvent) {
    }

    @Override
    public final synchronized void bind(ObjectWrapper wrapper) {
    }

    @Override
    public final void destroy() throws RemoteException {
    }

    @Override
    public final void refresh(ObjectWrapper wrapper) {
    }

    @Override
    public final ObjectWrapper getAssetView(String type) throws RemoteException {
        // Null is returned for every asset type, since nothing is ever stored.
        return null;
    }

    @Override
    public final void onProgress(ObjectWrapper wrapper, int param) {
    }

    public NoOpListener() {}
}
