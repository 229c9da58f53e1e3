package app.core2;

import android.os.IBinder;

/** The completion callback of an initialize call that was handed none: completion goes nowhere. */
public final class NoOpCompletionCallback implements CompletionCallback {
    @Override
    public final void onComplete() {
    }

    @Override
    public final IBinder asBinder() {
        return null;
    }
}
