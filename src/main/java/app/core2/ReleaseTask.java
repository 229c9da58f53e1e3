/*
 * Runnable whose run method picks an action by kind and uses first and second as that action's
 * typed arguments.
 */
package app.core2;

import java.util.concurrent.Future;

import app.remote2.AdErrorParcel;

public final class ReleaseTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Kind 0 clears the callback's pending value, then releases each TrackBuffer in the owner's
     * sessions.
     */
    public ReleaseTask(ExtractorMediaPeriod owner, ParserHolder callback) {
        kind = 0;
        first = owner;
        second = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
        case 0: {
        ParserHolder callback = (ParserHolder) second;
        if (callback.pending != null) {
            callback.pending = null;
        }
        int n = ((ExtractorMediaPeriod) first).sessions.size();
        for (int i = 0; i < n; i++) {
        ((TrackBuffer) ((ExtractorMediaPeriod) first).sessions.valueAt(i)).release();
        }
        return;
    }
        // Kind 1, which the Owner3/String constructor sets, does nothing when run.
        case 1:
        break;
        // If the completer was cancelled, the wrapped future is cancelled too, with interruption
        // allowed.
        case 2: {
        Completer completer = (Completer) second;
        Future inner = (Future) first;
        if (completer.isCancelled()) {
            inner.cancel(true);
        }
        return;
    }
        // Every kind other than 0, 1 and 2 passes the error parcel to the signal listener's
        // onVideoError.
        default: {
        ResultCallback6 dispatcher = (ResultCallback6) second;
        AdErrorParcel error = (AdErrorParcel) first;
        dispatcher.downloader.signalListener.onVideoError(error);
        return;
    }
        }
    }

    public ReleaseTask(Owner3 owner, String name) {
        kind = 1;
        first = owner;
        second = name;
    }

    /**
     * Here second comes before first. For kind 2, first must be a Future and second a Completer,
     * or the casts in run throw ClassCastException.
     */
    public ReleaseTask(Object second, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }
}
