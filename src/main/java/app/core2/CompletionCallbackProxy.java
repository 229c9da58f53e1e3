/*
 * Lets a local caller report completion to another process without handling remote failures
 * itself.
 */
package app.core2;

import android.os.IBinder;
import android.os.RemoteException;

import stringtable.StringDecoder;

/** The remote side's completion callback: completion goes over the binder (call 1). */
public final class CompletionCallbackProxy extends RemoteProxy4 implements CompletionCallback {
    public CompletionCallbackProxy(IBinder remote) {
        super(remote, StringDecoder.decode("", ""));
    }

    @Override
    public final void onComplete() {
        // A RemoteException, such as one from a dead remote process, is logged as a warning and
        // swallowed, so onComplete never throws.
        try {
            transactVoid(1, obtainRequestParcel());
        } catch (RemoteException e) {
            Logger2.warnWithCaller(StringDecoder.decode("", ""), e);
        }
    }
}
