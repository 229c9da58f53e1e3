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
    public final void dispatchAdResponse(AdRequestParcel adRequestParcel, int i10) throws RemoteException {
        Logger2.errorChunked(StringDecoder.decode("", ""));
        DeviceUtils.mainHandler.post(new TaskRunnable(this, 0));
    }

    @Override
    public final String getMediationAdapterClassName() throws RemoteException {
        return null;
    }

    @Override
    public final String getQueryInfo() throws RemoteException {
        return null;
    }

    @Override
    public final boolean isLoading() throws RemoteException {
        return false;
    }

    @Override
    public final void onResponse(AdRequestParcel adRequestParcel) throws RemoteException {
        dispatchAdResponse(adRequestParcel, 1);
    }
}
