/*
 * Parcelable wrapper around a RemoteService binder. Reading from a parcel gives back the
 * in-process object when the binder lives in this process, or a Proxy2 around the remote binder
 * otherwise. Writing creates a LocalStub on first use and sends its binder; messages that arrive
 * at that stub are forwarded to onMessage, which subclasses override.
 */
package ipc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import stringtable.StringDecoder;

@SuppressLint({"BanParcelableUsage"})
public class BinderHandle implements Parcelable {
    public static final Parcelable.Creator<BinderHandle> CREATOR = (new Parcelable.Creator<BinderHandle>() {
        @Override
        public BinderHandle createFromParcel(Parcel parcel) {
            return new BinderHandle(parcel);
        }

        @Override
        public BinderHandle[] newArray(int size) {
            return new BinderHandle[size];
        }
    });

    public RemoteService inner_binder;

    public BinderHandle(Parcel parc) {
        IBinder binder = parc.readStrongBinder();
        int defaultCode = RemoteService.Stub.DEFAULT_CODE;
        RemoteService service;
        if (binder == null) {
            service = null;
        } else {
            // queryLocalInterface returns the in-process object registered for the descriptor.
            // When there is none, the remote binder is wrapped in a Proxy2.
            IInterface local = binder.queryLocalInterface(StringDecoder.decode("", ""));
            service = local != null && local instanceof RemoteService ? (RemoteService) local : new RemoteService.Stub.Proxy2(binder);
        }
        this.inner_binder = service;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parc, int flags) {
        // Synchronized so that concurrent writes create only one LocalStub and all of them send
        // the same binder.
        synchronized (this) {
            if (this.inner_binder == null)
                this.inner_binder = (ipc.RemoteService) new LocalStub();
            parc.writeStrongBinder(this.inner_binder.asBinder());
            return;
        }
    }

    // Does nothing by default. Receives the id and optional Bundle of each message that reaches
    // LocalStub.
    public void onMessage(int id, Bundle extra) {
    }

    public final class LocalStub extends ipc.RemoteService.Stub {
        public void onMessage(int id, Bundle extra) {
            BinderHandle.this.onMessage(id, extra);
        }
    }
}
