/*
 * Forwards Command calls to a remote binder. isLive sends transaction 1 with a fresh request
 * parcel and reads one string from the reply.
 */
package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.StringTable;

/** Client side of a {@link Command} binder received from another process. */
public final class CommandProxy extends RemoteProxy4 implements Command {
    public CommandProxy(IBinder binder) {
        super(binder, StringTable.decode("", ""));
    }

    @Override
    public String isLive() throws RemoteException {
        Parcel reply = transactForReply(1, obtainRequestParcel());
        String templateId = reply.readString();
        // The string is read before the reply is recycled, because a recycled parcel must not be
        // read again.
        reply.recycle();
        return templateId;
    }
}
