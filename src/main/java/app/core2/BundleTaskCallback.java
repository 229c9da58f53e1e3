/*
 * Runs one ad fetch over a bound remote service. run packs the request fields and the owner's
 * package name into a Bundle. It then passes that Bundle to the remote's fetchAd, together with a
 * RequestCallback built from the owner and listener. If the remote call fails, the error is logged
 * and reported on the result source, not on the source given to the base class.
 */
package app.core2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import ad.overlay.EventHandler;
import app.strings.StringTable;

public final class BundleTaskCallback extends BoundServiceTask {
    public final ServiceConnector2 owner;
    public final AdSessionSpec request;
    public final EventHandler listener;
    /**
     * Kept apart from the source passed to the superclass constructor, and it is the only one run
     * fails when the remote call throws.
     */
    public final TaskCompletionSource taskSource;

    public BundleTaskCallback(ServiceConnector2 owner2, TaskCompletionSource originalSource, AdSessionSpec request2, EventHandler listener2, TaskCompletionSource resultSource) {
        super(originalSource);
        this.owner = owner2;
        this.request = request2;
        this.listener = listener2;
        this.taskSource = resultSource;
    }

    @Override
    public final void run() {
        try {
            ServiceConnector2 owner = this.owner;
            IInterface remote = owner.taskService.remote;
            String packageName = owner.packageName;
            AdSessionSpec request = this.request;
            Bundle bundle = new Bundle();
            bundle.putBinder(StringTable.get("", ""), request.getBinder());
            bundle.putString(StringTable.get("", ""), request.getName());
            bundle.putInt(StringTable.get("", ""), request.getPid());
            bundle.putFloat(StringTable.get("", ""), request.getScore());
            // These are fixed values: this int is always 0, and the boolean two lines down is
            // always false, whatever the request holds.
            bundle.putInt(StringTable.get("", ""), 0);
            bundle.putInt(StringTable.get("", ""), request.getLevel());
            bundle.putBoolean(StringTable.get("", ""), false);
            bundle.putString(StringTable.get("", ""), packageName);
            // The tag key is written only when a tag exists, so the remote sees no key at all
            // rather than a null string.
            if (request.getTag() != null) {
                bundle.putString(StringTable.get("", ""), request.getTag());
            }
            ((BundleCallback2) remote).fetchAd(packageName, bundle, new RequestCallback(this.owner, this.listener));
        } catch (RemoteException e) {
            // A RemoteException is logged with the package name and then set on taskSource as a
            // RuntimeException, so the task ends with a failure.
            ServiceConnector2.CONNECT_TAG.logErrorWithThrowable(e, StringTable.get("", ""), this.owner.packageName);
            this.taskSource.trySetException(new RuntimeException(e));
        }
    }
}
