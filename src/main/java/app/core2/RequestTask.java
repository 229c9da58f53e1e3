/*
 * Asks a bound service for signals on behalf of a package. run casts the ServiceConnector2's
 * connected service to BundleCallback2 and calls requestSignals with a Bundle holding the
 * ValueHolder's value, the connector's package name and the holder's key, plus a RequestCallback
 * that gets the connector and the EventHandler for the reply. If that remote call throws
 * RemoteException, the error is logged with the package name and the separate taskSource is failed
 * with it.
 */
package app.core2;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import ad.overlay.EventHandler;

public final class RequestTask extends BoundServiceTask {
    public final EventHandler callback;
    public final ServiceConnector2 request;
    public final TaskCompletionSource taskSource;
    public final ValueHolder params;

    public RequestTask(ServiceConnector2 request, TaskCompletionSource taskCompletionSource, ValueHolder params, EventHandler callback, TaskCompletionSource taskSource) {
        super(taskCompletionSource);
        this.request = request;
        this.params = params;
        this.callback = callback;
        this.taskSource = taskSource;
    }

    @Override
    public final void run() {
        try {
            ServiceConnector2 request = this.request;
            BundleCallback2 callback = (BundleCallback2) request.taskService.service;
            ValueHolder params = this.params;
            String packageName = request.packageName;
            Bundle callbackBundle = new Bundle();
            // The three bundle keys come from the string table; the value, package name and key
            // must stay paired with them in this order.
            callbackBundle.putString(StringTable.MessageBuilder.decode("", ""), params.getValue());
            callbackBundle.putString(StringTable.MessageBuilder.decode("", ""), packageName);
            callbackBundle.putString(StringTable.MessageBuilder.decode("", ""), params.getKey());
            callback.requestSignals(callbackBundle, new RequestCallback(this.request, this.callback));
        } catch (RemoteException remoteException) {
            TaggedLogger2 logger = ServiceConnector2.CONNECT_TAG;
            Object[] args = new Object[1];
            args[0] = this.request.packageName;
            logger.logErrorWithThrowable(remoteException, StringTable.MessageBuilder.decode("", ""), args);
            // trySetException does not throw if taskSource is already complete; wrapping in
            // RuntimeException leaves the RemoteException as its cause. The completion source
            // handed to the superclass is not touched here.
            this.taskSource.trySetException(new RuntimeException(remoteException));
        }
    }
}
