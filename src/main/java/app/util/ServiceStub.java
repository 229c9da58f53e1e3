/*
 * Receiving side of AdService. onTransact unpacks incoming parcels and calls the abstract
 * notifyEvent or tryEvent that subclasses implement.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;

import app.core2.RemoteStub2;
import app.core2.ParcelUtils;
import app.wrapper.ObjectWrapper;
import app.text.DaoBuilder;

public abstract class ServiceStub extends RemoteStub2
    implements AdService
{

    public ServiceStub()
    {
        super(DaoBuilder.LogSql("", ""));
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel1)
        throws RemoteException
    {
        // Codes 2 and 1 match AdServiceProxy, and arguments are read in the order the proxy writes
        // them. Any other code returns false, which reports the transaction as unhandled.
        switch(i)
        {
        default:
        	return false;
        case 2:

        	ObjectWrapper objectwrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
            ParcelUtils.checkEnd(parcel);
            notifyEvent(objectwrapper);
            parcel1.writeNoException();
            return true;
       case 1:

    	   ObjectWrapper objectwrapper1;
           String s;
           String s1;
           objectwrapper1 = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
           s = parcel.readString();
           s1 = parcel.readString();
           ParcelUtils.checkEnd(parcel);
           // The result is written after writeNoException as 1 for true or 0 for false, and
           // AdServiceProxy reads any nonzero value as true.
           int flag = tryEvent(objectwrapper1, s, s1) ? 1 : 0;
           parcel1.writeNoException();
           parcel1.writeInt(flag);
           return true;

    }

    }
}
