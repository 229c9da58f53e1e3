/*
 * Binder stub exposing a fragment's view and readiness across processes. onTransact dispatches on
 * the transaction code to the StatusService methods and writes their results into the reply.
 */
package app.core2;

import app.wrapper.ObjectWrapper;

import android.os.Parcel;

import text.StringDecoder;
import ui.BaseFragment;
import app.wrapper.ObjectWrapper2;

public final class PlayerViewStub extends RemoteStub2 implements StatusService {
    public final BaseFragment fragment;

    public PlayerViewStub(BaseFragment fragment) {
        super(StringDecoder.decode("", ""));
        this.fragment = fragment;
    }

    @Override // app.core2.RemoteStub2
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Code 1 returns the fragment's view wrapped as a token, code 2 returns readiness as an
        // int (1 true, 0 false), and any other code returns false to report it as not handled.
        if (code == 1) {
            ObjectWrapper token = getToken();
            // The no-exception header is written before the result so the reading side sees
            // success first.
            reply.writeNoException();
            ParcelUtils.writeInterface(reply, token);
        } else if (code != 2) {
            return false;
        } else {
            boolean isReady = isReady();
            reply.writeNoException();
            ClassLoader classLoader = ParcelUtils.classLoader;
            reply.writeInt(isReady ? 1 : 0);
        }
        return true;
    }

    @Override // app.core2.StatusService
    public final ObjectWrapper getToken() {
        // Builds a new wrapper on each call around whatever view the fragment returns at that
        // moment.
        return new ObjectWrapper2<>(this.fragment.getView());
    }

    @Override // app.core2.StatusService
    public final boolean isReady() {
        return this.fragment.isReady();
    }
}
