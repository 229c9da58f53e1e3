/*
 * Answers ad requests for an EmptyAdListener without calling any remote service. Both request
 * entry points log an error and post a TaskRunnable to the main-thread handler, and the info
 * getters return null or false.
 */
package app.remote2;

import android.os.RemoteException;

import app.core2.DeviceUtils;
import app.core2.Logger2;
import app.stringtable.StringDecoder;

public final class ThreadedCallback extends ResolveResponse {
    public final EmptyAdListener listener;

    public ThreadedCallback(EmptyAdListener emptyAdListener) {
        this.listener = emptyAdListener;
    }

    @Override
    public final void initialize(AdRequestParcel adRequestParcel, int i10) throws RemoteException {
        Logger2.errorChunked(StringDecoder.decode("", ""));
        DeviceUtils.mainHandler.post(new TaskRunnable(this, 0));
    }

    @Override
    public final String getMediationName() throws RemoteException {
        return null;
    }

    @Override
    public final String getAdUnitName() throws RemoteException {
        return null;
    }

    @Override
    public final boolean isTestMode() throws RemoteException {
        return false;
    }

    @Override
    public final void registerCallback(AdRequestParcel adRequestParcel) throws RemoteException {
        // initialize ignores its int argument, so passing 1 here makes both entry points behave
        // the same.
        initialize(adRequestParcel, 1);
    }
}
