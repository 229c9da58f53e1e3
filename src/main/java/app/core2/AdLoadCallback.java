package app.core2;

import android.os.Bundle;
import android.os.IBinder;

import androidx.fragment.app.v_2;

/**
 * The ad service's answer to a signals request (AdLoader2.loadAd), handed to the app's callback: a failure status
 * goes to its failure call with the message. The callback declares no call for a result, so a result is kept here.
 */
public final class AdLoadCallback implements ICallbackService {
    public final v_2 listener;
    public Bundle result;

    public AdLoadCallback(v_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(String name, String ctx, Bundle result) {
        this.result = result;
    }

    @Override
    public final void onStatus(String status) {
        this.listener.v(status);
    }

    @Override
    public final IBinder asBinder() {
        return null;
    }
}
