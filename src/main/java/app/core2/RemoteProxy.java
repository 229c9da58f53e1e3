/*
 * Client-side Binder proxy that turns each RemoteInterface method into one transaction on the
 * wrapped IBinder. A method obtains a request parcel and writes its arguments in a fixed order. It
 * then calls transactVoid when no result is needed or transactForReply when one is, passing an
 * integer code that picks the operation. Returned interfaces are unwrapped from the reply's
 * binder, and reply parcels are recycled after reading. Each method's code and write order form
 * the contract with the receiving side, so changing either breaks the call even though the Java
 * signature still compiles.
 */
package app.core2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.remote2.AdListenerDelegate;
import app.remote2.AdRequestParcel;
import app.remote2.AdSize;
import app.remote2.SessionServiceFactory;
import app.remote2.SetProviderFactory;
import app.strings.StringDecoder;
import app.wrapper.ObjectWrapper;

import java.util.List;

public final class RemoteProxy extends RemoteProxy4 implements RemoteInterface {
    public RemoteProxy(IBinder iBinder) {
        // The base class keeps the binder that every transaction in this class goes through.
        super(iBinder, StringDecoder.decode("", ""));
    }

    @Override
    public final AdListenerDelegate getSession() throws RemoteException {
        // The reply holds a single strong binder, which SessionServiceFactory.asInterface turns
        // into an AdListenerDelegate. The parcel is recycled only after that read, because
        // recycling first would discard the binder.
        Parcel transactForReply = transactForReply(26, obtainRequestParcel());
        AdListenerDelegate session = SessionServiceFactory.asInterface(transactForReply.readStrongBinder());
        transactForReply.recycle();
        return session;
    }

    @Override
    public final void initSession(ObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, String str, String str2, IMediaController remoteCallback2, AdRequestInfo resultListener, List list) throws RemoteException {
        // The write order is wrapper, request, two strings, callback interface, resultListener as
        // a parcelable, then the string list. The receiver must read in exactly this sequence for
        // code 14.
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeInterface(obtainRequestParcel, objectWrapper);
        ParcelUtils.writeParcelable(obtainRequestParcel, adRequestParcel);
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(str2);
        ParcelUtils.writeInterface(obtainRequestParcel, remoteCallback2);
        ParcelUtils.writeParcelable(obtainRequestParcel, resultListener);
        obtainRequestParcel.writeStringList(list);
        transactVoid(14, obtainRequestParcel);
    }

    @Override
    public final RemoteSessionController getController() throws RemoteException {
        RemoteSessionController sessionController;
        Parcel transactForReply = transactForReply(36, obtainRequestParcel());
        IBinder readStrongBinder = transactForReply.readStrongBinder();
        // A null binder in the reply yields null. Otherwise, queryLocalInterface returns the real
        // object when the service lives in this process, so calls skip Binder. Across processes it
        // returns null, and the binder is then wrapped in a SessionControllerProxy that marshals
        // each call.
        if (readStrongBinder == null) {
            sessionController = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(StringDecoder.decode("", ""));
            sessionController = queryLocalInterface instanceof RemoteSessionController ? (RemoteSessionController) queryLocalInterface : new SessionControllerProxy(readStrongBinder);
        }
        // Recycled after the binder read in both branches, which returns the parcel to Android's
        // pool.
        transactForReply.recycle();
        return sessionController;
    }

    @Override
    public final void attachListener(ObjectWrapper objectWrapper, AdSize adSize, AdRequestParcel adRequestParcel, String str, String str2, IMediaController remoteCallback2) throws RemoteException {
        // Same argument layout as prepareSession; only the code differs, 35 here against 6 there,
        // so the code alone decides which remote operation runs.
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeInterface(obtainRequestParcel, objectWrapper);
        ParcelUtils.writeParcelable(obtainRequestParcel, adSize);
        ParcelUtils.writeParcelable(obtainRequestParcel, adRequestParcel);
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(str2);
        ParcelUtils.writeInterface(obtainRequestParcel, remoteCallback2);
        transactVoid(35, obtainRequestParcel);
    }

    @Override
    public final MonitorService getMonitor() throws RemoteException {
        MonitorService monitorService;
        Parcel transactForReply = transactForReply(27, obtainRequestParcel());
        IBinder readStrongBinder = transactForReply.readStrongBinder();
        // Same null and local-versus-remote handling as getController, with RemoteAdProxy as the
        // cross-process wrapper.
        if (readStrongBinder == null) {
            monitorService = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(StringDecoder.decode("", ""));
            monitorService = queryLocalInterface instanceof MonitorService ? (MonitorService) queryLocalInterface : new RemoteAdProxy(readStrongBinder);
        }
        transactForReply.recycle();
        return monitorService;
    }

    @Override
    public final ObjectWrapper getContext() throws RemoteException {
        // The reply is handed unread to SetProviderFactory.readBinder, which does the reading in
        // place of this method.
        return SetProviderFactory.readBinder(transactForReply(2, obtainRequestParcel()));
    }

    @Override
    public final void prepareSession(ObjectWrapper objectWrapper, AdSize adSize, AdRequestParcel adRequestParcel, String str, String str2, IMediaController remoteCallback2) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeInterface(obtainRequestParcel, objectWrapper);
        ParcelUtils.writeParcelable(obtainRequestParcel, adSize);
        ParcelUtils.writeParcelable(obtainRequestParcel, adRequestParcel);
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(str2);
        ParcelUtils.writeInterface(obtainRequestParcel, remoteCallback2);
        transactVoid(6, obtainRequestParcel);
    }

    @Override
    public final ClientIdentity getResult() throws RemoteException {
        Parcel transactForReply = transactForReply(33, obtainRequestParcel());
        // The reply carries a ClientIdentity, rebuilt through its CREATOR. getSnapshot reads the
        // same type the same way but sends code 34 instead of 33.
        ClientIdentity clientIdentity = (ClientIdentity) ParcelUtils.readParcelable(transactForReply, ClientIdentity.CREATOR);
        transactForReply.recycle();
        return clientIdentity;
    }

    @Override
    public final void releaseContext(ObjectWrapper objectWrapper) throws RemoteException {
        // releaseContext, unregister, unbindContext and detach all send only the wrapper and
        // differ solely by code: 30, 21, 39 and 37.
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeInterface(obtainRequestParcel, objectWrapper);
        transactVoid(30, obtainRequestParcel);
    }

    @Override
    public final void pause() throws RemoteException {
        // No-argument commands such as pause, stop, finish, connect and flush add nothing after
        // obtainRequestParcel and read no reply.
        transactVoid(5, obtainRequestParcel());
    }

    @Override
    public final void cancelTask(ObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, String str, IMediaController remoteCallback2) throws RemoteException {
        // cancelTask, registerCallback and setListener share this layout of wrapper, request, one
        // string and callback; codes 32, 38 and 28 tell them apart.
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeInterface(obtainRequestParcel, objectWrapper);
        ParcelUtils.writeParcelable(obtainRequestParcel, adRequestParcel);
        obtainRequestParcel.writeString(str);
        ParcelUtils.writeInterface(obtainRequestParcel, remoteCallback2);
        transactVoid(32, obtainRequestParcel);
    }

    @Override
    public final void setTag(AdRequestParcel adRequestParcel, String str) throws RemoteException {
        // Only the request parcelable and the string go out; this code takes no wrapper or
        // callback.
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, adRequestParcel);
        obtainRequestParcel.writeString(str);
        transactVoid(11, obtainRequestParcel);
    }

    @Override
    public final ClientIdentity getSnapshot() throws RemoteException {
        Parcel transactForReply = transactForReply(34, obtainRequestParcel());
        ClientIdentity clientIdentity = (ClientIdentity) ParcelUtils.readParcelable(transactForReply, ClientIdentity.CREATOR);
        transactForReply.recycle();
        return clientIdentity;
    }

    @Override
    public final void unregister(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeInterface(obtainRequestParcel, objectWrapper);
        transactVoid(21, obtainRequestParcel);
    }

    @Override
    public final void stop() throws RemoteException {
        transactVoid(9, obtainRequestParcel());
    }

    @Override
    public final void registerCallback(ObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, String str, IMediaController remoteCallback2) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeInterface(obtainRequestParcel, objectWrapper);
        ParcelUtils.writeParcelable(obtainRequestParcel, adRequestParcel);
        obtainRequestParcel.writeString(str);
        ParcelUtils.writeInterface(obtainRequestParcel, remoteCallback2);
        transactVoid(38, obtainRequestParcel);
    }

    @Override
    public final void finish() throws RemoteException {
        transactVoid(8, obtainRequestParcel());
    }

    @Override
    public final void updateList(ObjectWrapper objectWrapper, ParcelableData parcelableData, List list) throws RemoteException {
        // parcelableData is written as an interface, not a parcelable. The list goes through
        // writeStringList, so its entries must be strings or null.
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeInterface(obtainRequestParcel, objectWrapper);
        ParcelUtils.writeInterface(obtainRequestParcel, parcelableData);
        obtainRequestParcel.writeStringList(list);
        transactVoid(23, obtainRequestParcel);
    }

    @Override
    public final void connect() throws RemoteException {
        transactVoid(4, obtainRequestParcel());
    }

    @Override
    public final boolean isReady() throws RemoteException {
        Parcel transactForReply = transactForReply(22, obtainRequestParcel());
        ClassLoader classLoader = ParcelUtils.classLoader;
        // The reply holds one int, and any nonzero value is true: 1 gives true and 0 gives false.
        boolean result = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return result;
    }

    @Override
    public final void setListener(ObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, String str, IMediaController remoteCallback2) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeInterface(obtainRequestParcel, objectWrapper);
        ParcelUtils.writeParcelable(obtainRequestParcel, adRequestParcel);
        obtainRequestParcel.writeString(str);
        ParcelUtils.writeInterface(obtainRequestParcel, remoteCallback2);
        transactVoid(28, obtainRequestParcel);
    }

    @Override
    public final void unbindContext(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeInterface(obtainRequestParcel, objectWrapper);
        transactVoid(39, obtainRequestParcel);
    }

    @Override
    public final void flush() throws RemoteException {
        transactVoid(12, obtainRequestParcel());
    }

    @Override
    public final PlayerService getPlayer() throws RemoteException {
        PlayerService playerService;
        Parcel transactForReply = transactForReply(16, obtainRequestParcel());
        IBinder readStrongBinder = transactForReply.readStrongBinder();
        if (readStrongBinder == null) {
            playerService = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(StringDecoder.decode("", ""));
            // Same null and local-versus-remote handling as getController; across processes the
            // binder is wrapped in a new PlayerService.
            playerService = queryLocalInterface instanceof PlayerService ? (PlayerService) queryLocalInterface : new PlayerService(readStrongBinder);
        }
        transactForReply.recycle();
        return playerService;
    }

    @Override
    public final boolean isActive() throws RemoteException {
        Parcel transactForReply = transactForReply(13, obtainRequestParcel());
        ClassLoader classLoader = ParcelUtils.classLoader;
        // Decoded like isReady: nonzero means true.
        boolean result = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return result;
    }

    @Override
    public final void sendEvents(ObjectWrapper objectWrapper, EventData2 eventData2, List list) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeInterface(obtainRequestParcel, objectWrapper);
        ParcelUtils.writeInterface(obtainRequestParcel, eventData2);
        // writeTypedList writes each element through its own Parcelable writing, so every entry
        // must be Parcelable. A null list is marked so that the receiver reads back null.
        obtainRequestParcel.writeTypedList(list);
        transactVoid(31, obtainRequestParcel);
    }

    @Override
    public final void detach(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeInterface(obtainRequestParcel, objectWrapper);
        transactVoid(37, obtainRequestParcel);
    }

    @Override
    public final RendererService getRenderer() throws RemoteException {
        RendererService rendererService;
        Parcel transactForReply = transactForReply(15, obtainRequestParcel());
        IBinder readStrongBinder = transactForReply.readStrongBinder();
        if (readStrongBinder == null) {
            rendererService = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(StringDecoder.decode("", ""));
            // Same handling as getPlayer, producing a RendererService.
            rendererService = queryLocalInterface instanceof RendererService ? (RendererService) queryLocalInterface : new RendererService(readStrongBinder);
        }
        transactForReply.recycle();
        return rendererService;
    }

    @Override
    public final void setEnabled(boolean enabled) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ClassLoader classLoader = ParcelUtils.classLoader;
        // The boolean travels as 1 or 0, the same encoding that isReady and isActive decode with
        // readInt() != 0.
        obtainRequestParcel.writeInt(enabled ? 1 : 0);
        transactVoid(25, obtainRequestParcel);
    }

    @Override
    public final void loadMedia(ObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, String str, String str2, IMediaController remoteCallback2) throws RemoteException {
        // The layout matches initSession's first five writes, without the resultListener or string
        // list, and goes out under code 7.
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeInterface(obtainRequestParcel, objectWrapper);
        ParcelUtils.writeParcelable(obtainRequestParcel, adRequestParcel);
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(str2);
        ParcelUtils.writeInterface(obtainRequestParcel, remoteCallback2);
        transactVoid(7, obtainRequestParcel);
    }

    @Override
    public final void setMetadata(ObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, ParcelableData parcelableData, String str) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeInterface(obtainRequestParcel, objectWrapper);
        ParcelUtils.writeParcelable(obtainRequestParcel, adRequestParcel);
        // A null string fills the third slot ahead of parcelableData. The receiver reads it as
        // null, and leaving it out would shift every later field.
        obtainRequestParcel.writeString(null);
        ParcelUtils.writeInterface(obtainRequestParcel, parcelableData);
        obtainRequestParcel.writeString(str);
        transactVoid(10, obtainRequestParcel);
    }
}
