/*
 * Binder stub that handles transaction code 1 by reading a ParcelFileDescriptor and passing it to
 * the receiver's implementation. Every other code returns false. Concrete instances must be
 * DescriptorReceiver, because this is cast to it.
 */
package app.core2;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import app.stringtable.MessageBuilder;

public abstract class RemoteFileStub extends RemoteStub2 {
    public RemoteFileStub() {
        super(MessageBuilder.resolve(
                "",
                ""
        ));
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        if (code == 1) {
            ParcelFileDescriptor pfd = (ParcelFileDescriptor)ParcelUtils.readParcelable(data, ParcelFileDescriptor.CREATOR);
            // The parcel must contain nothing after the descriptor.
            ParcelUtils.enforceNoDataAvail(data);
            ((DescriptorReceiver) this).impl.setDescriptor(pfd);
            return true;
        }
        return false;
    }
}
