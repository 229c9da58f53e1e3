/*
 * Receives a mediation adapter's load result: on success it wraps the ad for the target and
 * returns an adapter over the listener, and on failure it passes the converted error to the
 * target.
 */
package app.core2;

import android.os.RemoteException;

import app.ads2.ShowAdError;
import mediation.LoadCallback;
import mediation.LoadedAd;
import app.strings.StringTable;

/** Ends a mediation adapter's ad load: hands the loaded ad, or the failure, on to the remote callback. */
public final class MediationResultForwarder implements LoadCallback {
    public final Object target;
    public final Object listener;

    public MediationResultForwarder(Object target, Object listener) {
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final Object onSuccess(Object  requestHandleObj) {
        // The handle arrives untyped, so a value that is not a LoadedAd throws ClassCastException
        // here.
        LoadedAd requestHandle = (LoadedAd) requestHandleObj;
        RemoteCallbackAdapter result =  null;

        // A null handle counts as a failed success: the target gets an event, and null is
        // returned.
        if (requestHandle == null) {
            Logger2.warnChunked(
                StringTable.decode("", ""));
            try {
                ((ServiceCallback2 )this.target).onEvent(StringTable.decode("", ""));
            } catch (RemoteException e) {
                Logger2.errorWithThrowable("",e);
            }
        } else {
            try {
                ((ServiceCallback2 )this.target).registerListener(new MediatedNativeAdWrapper(requestHandle));
            } catch (RemoteException e) {
                Logger2.errorWithThrowable("",e);
            }
            // This is built even when registerListener threw, since that RemoteException is only
            // logged.
            result = new RemoteCallbackAdapter((IMediaController)this.listener);
        }

        return result;
    }
    @Override
    public final void onFailure(ShowAdError response) {
        // A failing remote call is logged here, not rethrown.
        try {
            ((ServiceCallback2)target).notifyCallback(response.toRemoteError());
        } catch (RemoteException e) {
            Logger2.errorWithThrowable("",e);
        }
    }
}
