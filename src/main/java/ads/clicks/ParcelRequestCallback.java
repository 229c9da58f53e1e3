/*
 * One class serves as two callbacks, and what the stored target must be depends on which one is
 * used. As a RemoteConsumer, the target is a nullable ConfigListResponse that is written to a
 * parcel and sent to the connected service in a one-way binder call, after which the task source
 * is completed with null. As an EventCallback, success only logs, while failure logs the error and
 * sends its message through the reporter of a ClickUrlHandler target, together with that handler's
 * lastAdSignal.
 */
package ads.clicks;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import ads.webview.AdServices;

import app.base.ConfigListResponse;
import app.base.ServiceClient;

import app.binder.ServiceConstants;
import app.binder.ServiceStub;

import app.service.ConnectionConstants;
import app.service.ConnectionOptions;
import app.service.ServiceConnectionImpl;
import app.service.ServiceProxy;

import app.api.internal.RemoteConsumer;

import app.core2.EventCallback;
import app.core2.Logger2;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ParcelRequestCallback implements EventCallback, RemoteConsumer {
    public final Object target;

    @Override
    public final void accept(Object client, Object taskSource) throws RemoteException {
        ConfigListResponse configListResponse = (ConfigListResponse) this.target;
        ServiceClient serviceClient = (ServiceConnectionImpl) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) taskSource;
        ConnectionOptions connectionOptions = ConnectionConstants.OPTIONS;
        ServiceStub serviceStub = (ServiceProxy) serviceClient.getConnectedInterface();
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(serviceStub.descriptor);
        int i = ServiceConstants.VERSION;
        // A 0 or 1 presence flag comes before the parcelable, so the receiver can tell a null
        // response from an empty one.
        if (configListResponse == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            configListResponse.writeToParcel(parcel, 0);
        }
        try {
            // One-way transaction, no reply parcel
            serviceStub.binder.transact(1, parcel, null, 1);
        } finally {
            // Recycling in finally returns the parcel even when transact throws; in that case the
            // RemoteException leaves accept and setResult is never reached.
            parcel.recycle();
        }
        taskCompletionSource.setResult(null);
    }

    @Override
    public final void onSuccess(Object obj) {
        ParsedMessage parsedMessage = (ParsedMessage) obj;
        Logger2.debugChunked(StringTable.StringDecoder.decode("", ""));
    }

    @Override
    public final void onFailure(Throwable th) {
        AdServices.INSTANCE.logger.logError(th, StringTable.StringDecoder.decode("", ""));
        ClickUrlHandler clickUrlHandler = (ClickUrlHandler) this.target;
        Pair[] pairArr = {new Pair(StringTable.StringDecoder.decode("", ""), th.getMessage())};
        // The failure is reported with a single key and message pair, using whatever lastAdSignal
        // the handler holds, which may be null.
        WebUtils.sendIfEnabled(clickUrlHandler.reporter, clickUrlHandler.lastAdSignal, StringTable.StringDecoder.decode("", ""), pairArr);
        Logger2.errorWithThrowable(StringTable.StringDecoder.decode("", ""), th);
    }

    public ParcelRequestCallback(Object target) {
        this.target = target;
    }
}
