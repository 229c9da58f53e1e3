package app.core2;

import android.os.Parcel;

import text.StringDecoder;

/**
 * A handle on the ads runtime: the runtime and the reporter its events go to, handed to the client as a binder
 * (ClientApiStub's code 16). No client in the tree calls it, so it takes no call.
 */
public class AdsRuntimeHandle extends RemoteStub2 {
    public final AdsRuntime runtime;
    public final EventReporter reporter;

    public AdsRuntimeHandle(AdsRuntime runtime, EventReporter reporter) {
        super(StringDecoder.decode("", ""));
        this.runtime = runtime;
        this.reporter = reporter;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply) {
        return false;
    }
}
