package app.remote2;

import android.os.Parcel;
import android.os.RemoteException;

import app.core2.RemoteStub2;
import app.strings.StringDecoder;

// AdClickStub: the service side of the ad-click listener (call 1); hands each click on to the app's click listener.
public final class AdClickStub extends RemoteStub2 implements CancelCallback {
    public final AdClickListener listener;

    public AdClickStub(AdClickListener listener) {
        super(StringDecoder.decode("", ""));
        this.listener = listener;
    }

    @Override
    public final void onCancel() {
        this.listener.onAdClicked();
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        if (code != 1) {
            return false;
        }
        onCancel();
        reply.writeNoException();
        return true;
    }
}
