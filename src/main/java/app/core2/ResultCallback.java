/*
 * Passes a mediation load result on to a remote client. A failure or a null result is reported as
 * an error, while a loaded ad is stored in the AdHolder before success is reported. Every
 * RemoteException from the client is logged and swallowed, so neither callback throws it to its
 * caller.
 */
package app.core2;

import android.os.RemoteException;

import app.ads2.ShowAdError;
import mediation.LoadCallback;
import mediation.LoadedAd;

public final class ResultCallback implements LoadCallback {
    public final AdHolder holder;
    public final CallbackClient client;
    public final IMediaController resultFactory;

    public ResultCallback(AdHolder holder, CallbackClient client, IMediaController resultFactory) {
        this.holder = holder;
        this.client = client;
        this.resultFactory = resultFactory;
    }

    @Override
    public final void onFailure(ShowAdError showAdError) {
        try {
            this.client.reportError(showAdError.toRemoteError());
        } catch (RemoteException e) {
            Logger2.errorWithThrowable("", e);
        }
    }

    @Override
    public final Object onSuccess(Object obj) {
        LoadedAd loadedAd = (LoadedAd) obj;
        RemoteCallbackAdapter InterfaceAdapter = null;
        // A null ad counts as a failure, and the method then returns null instead of an adapter.
        if (loadedAd == null) {
            Logger2.warnChunked(StringTable.MessageBuilder.decode("", ""));
            try {
                this.client.reportErrorMessage(StringTable.MessageBuilder.decode("", ""));
            } catch (RemoteException e) {
                Logger2.errorWithThrowable("", e);
            }
        } else {
            try {
                // The ad is stored before reportSuccess, so it is already in the holder when the
                // client hears of the success.
                this.holder.loadedAd = loadedAd;
                this.client.reportSuccess();
            } catch (RemoteException e2) {
                Logger2.errorWithThrowable("", e2);
            }
            // The adapter is still built when reportSuccess threw, because that exception was
            // caught above.
            InterfaceAdapter = new RemoteCallbackAdapter(this.resultFactory);
        }
        return InterfaceAdapter;
    }
}
