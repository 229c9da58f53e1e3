// Stand-in for com.facebook.appevents.e_2, a class under the Facebook SDK's minified names that the ad SDK's code
// uses as one small carrier of a value and its kind: an event handed to each listener of a registry (2: a playback
// error to a state listener, 3: an ad error to a remote callback listener), the request a loaded ad answers
// (4: read back as its target), and one of a ConfigState's steps.
package com.facebook.appevents;

import android.os.RemoteException;
import app.core2.Accepter;
import app.core2.ConfigStep;
import app.core2.RemoteCallbackListener;
import app.core2.ResultConsumer;
import app.core2.StateListener2;
import app.core2.Token;
import app.remote2.AdErrorParcel;

public final class e_2 extends ConfigStep implements Accepter<Object>, ResultConsumer {
    public final Object target;
    public final Object details;
    public final Object requestData;
    public final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.details = target;
        this.requestData = target;
        this.kind = kind;
    }

    /** One of a ConfigState's steps, over that state. */
    public e_2(Object state) {
        this(state, 0);
    }

    /** The same call on a listener that AtomicUpdater.set finds in its reference. */
    @Override
    public void onResult(Object listener) {
        accept(listener);
    }

    @Override
    public void accept(Object listener) {
        if (kind == 2) {
            ((StateListener2) listener).onPlaybackError((Token) target);
        } else if (kind == 3) {
            try {
                ((RemoteCallbackListener) listener).onFailureWithError((AdErrorParcel) target);
            } catch (RemoteException e) {
                // the listener's process is gone: nothing is told
            }
        }
    }
}
