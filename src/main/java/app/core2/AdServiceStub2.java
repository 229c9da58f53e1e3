/*
 * Binder stub that decodes transaction codes 2 to 32 and forwards each one to the matching
 * AdServiceImpl call, then writes the reply. Every handled code writes the no-exception marker
 * before its result. Every code that reads arguments checks that the request parcel was fully
 * consumed before acting. Getters reply with strings, lists, a double, booleans as 1 or 0,
 * parcelables or binder interfaces. Setters turn incoming binders into local objects or proxies.
 * Any other code returns false without writing a reply.
 */
package app.core2;

import app.wrapper.ObjectWrapper;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import app.remote2.AdListenerDelegate;
import app.remote2.InfoInterface;
import app.remote2.PaidEventParcel;
import app.remote2.WorkQueue;
import app.remote2.PairService;
import app.remote2.RemoteEventSource;
import app.remote2.RemoteStringSource;
import app.remote2.SessionProxy;
import app.wrapper.ObjectWrapper2;
import ads.text.StringTable;

public abstract class AdServiceStub2 extends RemoteStub2 implements AdServiceInterface {
    public AdServiceStub2() {
        // The base stub receives its interface descriptor from the string table.
        super(StringTable.lookup("", ""));
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        CustomClickListener customClickListener;
        RemoteEventSource remoteEventSource;
        switch (i) {
            case 2: {
                String headline = ((AdServiceImpl) this).getHeadline();
                parcel2.writeNoException();
                parcel2.writeString(headline);
                return true;
            }
            case 3: {
                List images = ((AdServiceImpl) this).getImages();
                parcel2.writeNoException();
                parcel2.writeList(images);
                return true;
            }
            case 4: {
                String body = ((AdServiceImpl) this).getBody();
                parcel2.writeNoException();
                parcel2.writeString(body);
                return true;
            }
            case 5: {
                RemoteMetadata metadata = ((AdServiceImpl) this).getMetadata();
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, metadata);
                return true;
            }
            case 6: {
                String callToAction = ((AdServiceImpl) this).getCallToAction();
                parcel2.writeNoException();
                parcel2.writeString(callToAction);
                return true;
            }
            // Codes 7, 9 and 10 each read one string from the shared asset store while holding its
            // lock; they differ only in the key they look up.
            case 7: {
                AssetStore assetStore = ((AdServiceImpl) this).assets;
                String value;
                synchronized (assetStore) {
                    value = assetStore.getString(StringTable.lookup("", ""));
                }
                parcel2.writeNoException();
                parcel2.writeString(value);
                return true;
            }
            case 8: {
                AssetStore assetStore = ((AdServiceImpl) this).assets;
                double rating;
                synchronized (assetStore) {
                    // The rating is read under the store's lock, in the same way as the string
                    // fields.
                    rating = assetStore.rating;
                }
                parcel2.writeNoException();
                parcel2.writeDouble(rating);
                return true;
            }
            case 9: {
                AssetStore assetStore = ((AdServiceImpl) this).assets;
                String value;
                synchronized (assetStore) {
                    value = assetStore.getString(StringTable.lookup("", ""));
                }
                parcel2.writeNoException();
                parcel2.writeString(value);
                return true;
            }
            case 10: {
                AssetStore assetStore = ((AdServiceImpl) this).assets;
                String value;
                synchronized (assetStore) {
                    value = assetStore.getString(StringTable.lookup("", ""));
                }
                parcel2.writeNoException();
                parcel2.writeString(value);
                return true;
            }
            case 11: {
                AdListenerDelegate delegate = ((AdServiceImpl) this).getListenerDelegate();
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, delegate);
                return true;
            }
            case 12: {
                String str = ((AdServiceImpl) this).adapterName;
                parcel2.writeNoException();
                parcel2.writeString(str);
                return true;
            }
            // Code 13 clears the renderer state and replies with no value.
            case 13:
                ((AdServiceImpl) this).renderer.clearState();
                parcel2.writeNoException();
                return true;
            case 14: {
                ServiceInterface3 serviceInterface = ((AdServiceImpl) this).getServiceInterface();
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, serviceInterface);
                return true;
            }
            case 15: {
                // Codes 15 to 17 each read one Bundle argument, check that the parcel is fully
                // read, and then save, try-restore or restore the renderer state. Only code 16
                // returns a result: 1 when tryRestoreState returned true, otherwise 0.
                Bundle bundle = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtils.checkFullyRead(parcel);
                ((AdServiceImpl) this).renderer.saveState(bundle);
                parcel2.writeNoException();
                return true;
            }
            case 16: {
                Bundle bundle = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtils.checkFullyRead(parcel);
                boolean recorded = ((AdServiceImpl) this).renderer.tryRestoreState(bundle);
                parcel2.writeNoException();
                parcel2.writeInt(recorded ? 1 : 0);
                return true;
            }
            case 17: {
                Bundle bundle = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtils.checkFullyRead(parcel);
                ((AdServiceImpl) this).renderer.restoreState(bundle);
                parcel2.writeNoException();
                return true;
            }
            case 18: {
                AdRenderer adRenderer = ((AdServiceImpl) this).renderer;
                // Sends the renderer as a wrapped interface object rather than serializing it.
                ObjectWrapper2 objectWrapper2 = new ObjectWrapper2<>(adRenderer);
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, objectWrapper2);
                return true;
            }
            case 19: {
                ObjectWrapper wrapper = ((AdServiceImpl) this).assets.getViewWrapper();
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, wrapper);
                return true;
            }
            case 20: {
                Bundle extras = ((AdServiceImpl) this).assets.getExtras();
                parcel2.writeNoException();
                ParcelUtils.writeParcelable(parcel2, extras);
                return true;
            }
            case 21: {
                // A null binder sets the listener to null. A binder whose local interface in this
                // process is a CustomClickListener is used directly. Any other binder is wrapped
                // in RemoteProxy2.
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder == null) {
                    customClickListener = null;
                } else {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(StringTable.lookup("", ""));
                    if (queryLocalInterface instanceof CustomClickListener) {
                        customClickListener = (CustomClickListener) queryLocalInterface;
                    } else {
                        customClickListener = new RemoteProxy2(readStrongBinder);
                    }
                }
                ParcelUtils.checkFullyRead(parcel);
                ((AdServiceImpl) this).setCustomClickListener(customClickListener);
                parcel2.writeNoException();
                return true;
            }
            case 22:
                ((AdServiceImpl) this).cancelClick();
                parcel2.writeNoException();
                return true;
            case 23: {
                List reasons = ((AdServiceImpl) this).getReasons();
                parcel2.writeNoException();
                parcel2.writeList(reasons);
                return true;
            }
            case 24: {
                boolean muteEnabled = ((AdServiceImpl) this).isMuteEnabled();
                parcel2.writeNoException();
                ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
                parcel2.writeInt(muteEnabled ? 1 : 0);
                return true;
            }
            case 25: {
                // Codes 25 and 32 leave binder conversion to the asInterface helpers instead of
                // doing it inline as codes 21 and 26 do.
                RemoteStringSource pairService = PairService.asInterface(parcel.readStrongBinder());
                ParcelUtils.checkFullyRead(parcel);
                ((AdServiceImpl) this).setPairService(pairService);
                parcel2.writeNoException();
                return true;
            }
            case 26: {
                // Same null, local and proxy handling as code 21, with SessionProxy as the remote
                // wrapper.
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder == null) {
                    remoteEventSource = null;
                } else {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(StringTable.lookup("", ""));
                    if (queryLocalInterface instanceof RemoteEventSource) {
                        remoteEventSource = (RemoteEventSource) queryLocalInterface;
                    } else {
                        remoteEventSource = new SessionProxy(readStrongBinder);
                    }
                }
                ParcelUtils.checkFullyRead(parcel);
                ((AdServiceImpl) this).setEventSource(remoteEventSource);
                parcel2.writeNoException();
                return true;
            }
            // Codes 27 and 28 are actions that take no arguments and reply with nothing but the
            // marker.
            case 27:
                ((AdServiceImpl) this).recordClickGesture();
                parcel2.writeNoException();
                return true;
            case 28:
                ((AdServiceImpl) this).performCustomAction();
                parcel2.writeNoException();
                return true;
            case 29: {
                // Returns the current target of the renderer's media cache as a binder interface.
                ListenerEvent event = ((AdServiceImpl) this).renderer.mediaCache.getTarget();
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, event);
                return true;
            }
            case 30: {
                boolean customClickEnabled = ((AdServiceImpl) this).isCustomClickEnabled();
                parcel2.writeNoException();
                ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
                parcel2.writeInt(customClickEnabled ? 1 : 0);
                return true;
            }
            case 31: {
                InfoInterface info = ((AdServiceImpl) this).getInfo();
                parcel2.writeNoException();
                ParcelUtils.writeInterface(parcel2, info);
                return true;
            }
            case 32: {
                PaidEventParcel paidEventService = WorkQueue.asInterface(parcel.readStrongBinder());
                ParcelUtils.checkFullyRead(parcel);
                ((AdServiceImpl) this).setPaidEventService(paidEventService);
                parcel2.writeNoException();
                return true;
            }
            default:
                // For unknown codes the reply parcel is left unwritten.
                return false;
        }
    }
}
