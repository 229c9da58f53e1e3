/*
 * Receives the service's reply over Binder and turns it into the outcome of a task. The
 * constructor registers this object under an interface descriptor. onTransact handles transaction
 * code 1 by reading an optional Status and an optional ID payload, then completing the
 * TaskCompletionSource held by the VelvoTorCallback that this object is cast to.
 */
package velvotor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import text.StringDecoder;

public class VelvoTorCallbackStub extends Binder implements IInterface {
    public VelvoTorCallbackStub() {
        attachInterface(this, StringDecoder.decode(""
                , ""));
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel source, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions handled by Binder itself; user
        // codes must carry the matching interface token, or enforceInterface throws.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, source, reply, flags)) {
                return true;
            }
        } else {
            source.enforceInterface(getInterfaceDescriptor());
        }
        VelvoTorCallbackBase callbackBase = (VelvoTorCallbackBase)this;
        if (code == 1) {
            // Each parcelable is preceded by an int flag, where 0 means it was written as null.
            Status status = source.readInt() == 0 ? null : Status.CREATOR.createFromParcel(source);
            zzc idData = source.readInt() == 0 ? null : zzc.CREATOR.createFromParcel(source);
            VelvoTorCallback velvoTorCallback = (VelvoTorCallback)callbackBase;
            // The result is built from the payload's two fields, or left null when no payload was
            // sent.
            Object result = idData == null ? null : new AppSetIdInfo(idData.zzb(), idData.zza());
            TaskCompletionSource taskCompletionSource = velvoTorCallback.taskSource;
            // A status code of 0 or below counts as success, and the task gets the result, which
            // may be null; a positive code fails the task with an ApiException carrying the
            // status.
            boolean isNotError = status.d <= 0;
            if (isNotError) {
                taskCompletionSource.setResult(result);
                return true;
            }
            taskCompletionSource.setException(new app.api.ApiException(status));
            return true;
        }
        // Other codes return false, so the transaction is reported as unhandled.
        return false;
    }
}
