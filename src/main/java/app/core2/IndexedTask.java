package app.core2;

import android.os.RemoteException;

import java.util.concurrent.Callable;

import app.remote2.AdErrorParcel;
import app.remote2.CallbackInterface;

/**
 * One call of the kind its maker names; kind 1 makes the app-info signal of a PackageSignalTask (its request's ad tags),
 * kind 8 hands the error an ad failed with to the full-screen callback that AtomicUpdater.set finds.
 */
public final class IndexedTask implements ResultConsumer, Callable {
    public final Object target;
    public final int kind;

    public IndexedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        PackageSignalTask task = (PackageSignalTask) this.target;
        return new AppInfoBundler(task, task.signalClock.adTags);
    }

    @Override
    public final void onResult(Object listener) throws RemoteException {
        ((CallbackInterface) listener).notifyResult((AdErrorParcel) this.target);
    }
}
