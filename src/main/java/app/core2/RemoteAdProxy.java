/*
 * Binder proxy that forwards each call to a remote object by fixed transaction code. Getters send
 * a request parcel from obtainRequestParcel, read one value from the reply in the remote side's
 * order, and recycle the reply. Void calls send their arguments through transactVoid and read
 * nothing back. Codes 2 to 18 and 23 to 25 fetch values and 19 to 22 act on the remote object. The
 * codes and read order are a contract with the service, so neither can be changed on one side
 * alone.
 */
package app.core2;

import app.wrapper.ObjectWrapper;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import app.remote2.AdListenerDelegate;
import app.remote2.SessionServiceFactory;
import app.remote2.SetProviderFactory;
import text.MessageBuilder;

public final class RemoteAdProxy extends RemoteProxy4 implements MonitorService {

    public RemoteAdProxy(IBinder binder) {
        super(binder, MessageBuilder.build("", ""));
    }

    @Override
    public final String getAdvertiser() throws RemoteException {
        // Code 2 returns one string. The reply is recycled only after the value is copied out,
        // since a recycled parcel must not be read.
        Parcel parcel = transactForReply(2, obtainRequestParcel());
        String s = parcel.readString();
        parcel.recycle();
        return s;
    }

    @Override
    public final List getImages() throws RemoteException {
        Parcel parcel = transactForReply(3, obtainRequestParcel());
        // Elements are unmarshalled with ParcelUtils.classLoader, which must be able to load every
        // class in the remote list.
        ArrayList arrayList = parcel.readArrayList(ParcelUtils.classLoader);
        parcel.recycle();
        return arrayList;
    }

    @Override
    public final String getStore() throws RemoteException {
        Parcel parcel = transactForReply(4, obtainRequestParcel());
        String s = parcel.readString();
        parcel.recycle();
        return s;
    }

    @Override
    public final RemoteMetadata getAdvertiserIcon() throws RemoteException {
        Parcel parcel = transactForReply(5, obtainRequestParcel());
        // The reply carries a binder, which RemoteMetadataStub.fromBinder wraps as a
        // RemoteMetadata.
        RemoteMetadata castMetadata = RemoteMetadataStub.fromBinder(parcel.readStrongBinder());
        parcel.recycle();
        return castMetadata;
    }

    @Override
    public final String getCallToAction() throws RemoteException {
        Parcel parcel = transactForReply(6, obtainRequestParcel());
        String string = parcel.readString();
        parcel.recycle();
        return string;
    }

    @Override
    public final String getBody() throws RemoteException {
        Parcel parcel = transactForReply(7, obtainRequestParcel());
        String string = parcel.readString();
        parcel.recycle();
        return string;
    }

    @Override
    public final double getStarRating() throws RemoteException {
        Parcel parcel = transactForReply(8, obtainRequestParcel());
        // Reads the rating straight from the reply with no preceding marker.
        double d = parcel.readDouble();
        parcel.recycle();
        return d;
    }

    @Override
    public final String getHeadline() throws RemoteException {
        Parcel parcel = transactForReply(9, obtainRequestParcel());
        String string = parcel.readString();
        parcel.recycle();
        return string;
    }

    @Override
    public final String getPrice() throws RemoteException {
        Parcel parcel = transactForReply(10, obtainRequestParcel());
        String string = parcel.readString();
        parcel.recycle();
        return string;
    }

    @Override
    public final AdListenerDelegate getVideoController() throws RemoteException {
        Parcel parcel = transactForReply(11, obtainRequestParcel());
        // SessionServiceFactory turns the returned binder into an AdListenerDelegate.
        AdListenerDelegate iAdController = SessionServiceFactory.fromBinder(parcel.readStrongBinder());
        parcel.recycle();
        return iAdController;
    }

    @Override
    public final ServiceInterface3 getIcon() throws RemoteException {
        Parcel parcel = transactForReply(12, obtainRequestParcel());
        // ListenerStub.asInterface wraps the returned binder as a ServiceInterface3.
        ServiceInterface3 factory3 = ListenerStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return factory3;
    }

    @Override
    public final ObjectWrapper getPrimaryView() throws RemoteException
    {
        // The three view getters, codes 13 to 15, pass the reply parcel to
        // SetProviderFactory.readBinder and do not recycle it themselves.
        return SetProviderFactory.readBinder(transactForReply(13, obtainRequestParcel()));
    }

    @Override
    public final ObjectWrapper getMediaView() throws RemoteException
    {
        return SetProviderFactory.readBinder(transactForReply(14, obtainRequestParcel()));
    }

    @Override
    public final ObjectWrapper getSecondaryView() throws RemoteException
    {
        return SetProviderFactory.readBinder(transactForReply(15, obtainRequestParcel()));
    }

    @Override
    public final Bundle getExtras() throws RemoteException {
        Parcel parcel = transactForReply(16, obtainRequestParcel());
        // ParcelUtils.readParcelable decodes the Bundle using Bundle.CREATOR.
        Bundle bundle = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
        parcel.recycle();
        return bundle;
    }

    @Override
    public final boolean hasVideoContent() throws RemoteException {
        Parcel parcel = transactForReply(17, obtainRequestParcel());
        // Booleans travel as ints, and any nonzero value counts as true.
        boolean readBoolean = parcel.readInt() != 0;
        parcel.recycle();
        return readBoolean;
    }

    @Override
    public final boolean getOverrideImages() throws RemoteException {
        Parcel parcel = transactForReply(18, obtainRequestParcel());
        boolean readBoolean = parcel.readInt() != 0;
        parcel.recycle();
        return readBoolean;
    }

    @Override
    public final void destroy() throws RemoteException {
        // Code 19 is sent with a bare request parcel and no reply value is read.
        transactVoid(19, obtainRequestParcel());
    }

    @Override
    public final void initializeViews(ObjectWrapper wrapper1, ObjectWrapper wrapper2, ObjectWrapper wrapper3) throws RemoteException {
        // Three wrappers are written in argument order, and the remote side reads them by position
        // under code 21.
        Parcel parcel = obtainRequestParcel();
        ParcelUtils.writeWrapper(parcel, wrapper1);
        ParcelUtils.writeWrapper(parcel, wrapper2);
        ParcelUtils.writeWrapper(parcel, wrapper3);
        transactVoid(21, parcel);
    }

    @Override
    public final void trackView(ObjectWrapper wrapper) throws RemoteException {
        Parcel parcel = obtainRequestParcel();
        // Code 22 carries a single wrapper; untrackView uses code 20 with the same layout.
        ParcelUtils.writeWrapper(parcel, wrapper);
        transactVoid(22, parcel);
    }

    @Override
    public final float getDuration() throws RemoteException {
        // Codes 23 to 25 each return a single float read from the reply.
        Parcel parcel = transactForReply(23, obtainRequestParcel());
        float readFloat = parcel.readFloat();
        parcel.recycle();
        return readFloat;
    }

    @Override
    public final float getCurrentTime() throws RemoteException {
        Parcel parcel = transactForReply(24, obtainRequestParcel());
        float readFloat = parcel.readFloat();
        parcel.recycle();
        return readFloat;
    }

    @Override
    public final float getVolume() throws RemoteException {
        Parcel parcel = transactForReply(25, obtainRequestParcel());
        float readFloat = parcel.readFloat();
        parcel.recycle();
        return readFloat;
    }

    @Override
    public final void untrackView(ObjectWrapper wrapper) throws RemoteException {
        Parcel parcel = obtainRequestParcel();
        ParcelUtils.writeWrapper(parcel, wrapper);
        transactVoid(20, parcel);
    }
}
