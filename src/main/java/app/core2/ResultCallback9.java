/*
 * Callback whose behaviour depends on kind. With kind 0 it marks a TaskCounter's count as 1 on
 * success, and onFailure sets that count to -1. With any other kind, success stores the result
 * holder's cache on a RemoteCallHolder under that holder's lock and then dispatches the pending
 * work. onAdLoaded forwards to onSuccess.
 */
package app.core2;

import java.util.concurrent.atomic.AtomicInteger;

public final class ResultCallback9 implements EventCallback, Observer, ResultCallback2 {
    public final int kind;
    public final Object target;

    public ResultCallback9(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // app.core2.ResultCallback2
    public final void onResult(Object obj) {
        LoadListener loadListener = (LoadListener) obj;
    }

    @Override // app.core2.EventCallback
    public final void onFailure(Throwable th) {
        ((AtomicInteger) ((TaskCounter) this.target).count).set(-1);
    }

    @Override // app.core2.Observer
    public final void onRelease() {
        synchronized ((RemoteCallHolder) this.target) {
        }
    }

    @Override // app.core2.Observer
    public final void onAdLoaded(Object obj) {
        onSuccess(obj);
    }

    @Override // app.core2.EventCallback
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                ((AtomicInteger) ((TaskCounter) this.target).count).set(1);
                break;
            default:
                synchronized ((RemoteCallHolder) this.target) {
                    ((RemoteCallHolder) this.target).pendingCallback = ((ComponentHolder) obj).cache;
                    ((ComponentHolder) obj).dispatchPending();
                }
                break;
        }
    }

    public ResultCallback9(Owner2 owner2) {
        this.kind = 2;
        this.target = owner2;
    }
}
