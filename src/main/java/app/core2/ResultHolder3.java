/*
 * Acts as a load callback and as a map holder, and target and extra mean different things
 * depending on the constructor. The no-argument and ConfigHolder2 constructors make target a
 * HashMap, which put3 fills and snapshot copies. The listener constructor makes target a remote
 * listener and extra a media controller, which onSuccess and onFailure use. RemoteException from a
 * remote call is caught and logged, not rethrown.
 */
package app.core2;

import android.os.RemoteException;

import app.ads2.ShowAdError;
import mediation.LoadCallback;
import ui.BaseFragment;
import app.text.StringTable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

@Deprecated
@ParametersAreNonnullByDefault
public final class ResultHolder3 implements LoadCallback, ResultCallback2 {

    public final Object target;
    /**
     * Not final, because snapshot replaces a null extra with the cached map copy.
     */
    public Object extra;

    // constructors

    public ResultHolder3() {
        this.target = new HashMap();
    }

    public ResultHolder3(ConfigHolder2 holder) {
        // Because extra starts as the holder, snapshot returns that holder cast to Map instead of
        // copying target.
        this.extra = holder;
        this.target = new HashMap();
    }

    public ResultHolder3(Owner2 owner, IntPair pair) {
        this.target = owner;
        this.extra = pair;
    }

    public ResultHolder3(IRemoteListener listener, IMediaController controller) {
        this.target = listener;
        this.extra = controller;
    }

    // methods

    @Override
    public final void onResult(Object result) {
        // Only casts the result, so an object that is not a LoadListener throws
        // ClassCastException.
        LoadListener listener = (LoadListener) result;
    }

    public final synchronized Map snapshot() {
        // The copy is made once, on the first call while extra is null, so later put3 calls do not
        // show up in the returned map. Synchronization keeps two first calls from both building a
        // copy.
        if (this.extra == null) {
            this.extra = Collections.unmodifiableMap(
                    new HashMap((Map) this.target)
            );
        }
        return (Map) this.extra;
    }

    @Override
    public final void onFailure(ShowAdError errorCode) {
        // Works only after the listener constructor; with a map target, this cast fails.
        try {
            ((IRemoteListener) target)
                    .sendResult(errorCode.toRemoteError());
        } catch (RemoteException e) {
            Logger2.errorWithThrowable("", e);
        }
    }

    @Override
    public final Object onSuccess(Object object) {

        BaseFragment resultValue = (BaseFragment) object;

        RemoteCallbackAdapter adapter = null;

        // A null result sends an error string to the listener and returns null.
        if (resultValue == null) {

            String message =
                    StringTable.decode(
                            "",
                            ""
                    );

            Logger2.warnChunked(message);

            try {

                String error =
                        StringTable.decode(
                                "",
                                ""
                        );

                ((IRemoteListener) target).sendError(error);

            } catch (RemoteException e) {

                Logger2.errorWithThrowable("", e);
            }

        } else {

            // A non-null result is wrapped in a PlayerViewStub and sent. The adapter over extra is
            // built even if sending threw, because the catch only logs.
            try {

                PlayerViewStub stub =
                        new PlayerViewStub(resultValue);

                ((IRemoteListener) target).sendConfig(stub);

            } catch (RemoteException e) {

                Logger2.errorWithThrowable("", e);
            }

            IMediaController controller =
                    (IMediaController) extra;

            adapter = new RemoteCallbackAdapter(controller);
        }

        return adapter;
    }

    // map functions

    public final void put3(
            String str1,
            ChainedEntry configFlagCollector) {

        ((Map) this.target).put(str1, configFlagCollector);
    }
}
