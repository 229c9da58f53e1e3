/*
 * Server side of a binder interface that answers numbered transactions by reading from the
 * ConfigEntry this stub is cast to: its settings, its options and its key. Codes 2 to 17 are
 * handled, each writing writeNoException before its result, and any other code returns false.
 * Codes 12 to 14 read a Bundle argument and call enforceNoDataAvail on the request afterwards.
 */
package app.core2;

import app.wrapper.ObjectWrapper2;

import app.wrapper.ObjectWrapper;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import app.remote2.AdListenerDelegate;

public abstract class RemoteStub
        extends RemoteStub2 implements NativeAssetsInterface {

    /**
     * The casts to ConfigEntry mean every concrete subclass must also be a ConfigEntry, or any
     * handled code throws ClassCastException.
     */
    @Override
    public final boolean onTransact(
            int code,
            Parcel data,
            Parcel reply)
            throws RemoteException {
        switch (code) {
            // Object answers go through ParcelUtils.writeParcelable, strings through writeString,
            // lists through writeList and Bundles through writeBundle. The caller must read each
            // code's reply back in that same form.
            case 2 -> {
                ObjectWrapper2 wrapper = new ObjectWrapper2<>(((ConfigEntry) this).settings);
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, wrapper);
            }
            case 3 -> {
                String cta = ((ConfigEntry) this).options.getCallToAction();
                reply.writeNoException();
                reply.writeString(cta);
            }
            case 4 -> {
                List signals = ((ConfigEntry) this).options.getSignals();
                reply.writeNoException();
                reply.writeList(signals);
            }
            case 5 -> {
                String headline = ((ConfigEntry) this).options.getHeadline();
                reply.writeNoException();
                reply.writeString(headline);
            }
            case 6 -> {
                AdOverlayInfo info = ((ConfigEntry) this).options;
                RemoteMetadata metadata;
                // Read while holding the lock on the options object, as code 8's lookup is.
                synchronized (info) {
                    metadata = info.binderTargetBackup;
                }
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, metadata);
            }
            case 7 -> {
                String body = ((ConfigEntry) this).options.getBody();
                reply.writeNoException();
                reply.writeString(body);
            }
            case 8 -> {
                AdOverlayInfo info = ((ConfigEntry) this).options;
                String asset;
                synchronized (info) {
                    asset = info.getString(
                            StringTable.MessageBuilder.decode("", ""));
                }
                reply.writeNoException();
                reply.writeString(asset);
            }
            case 9 -> {
                Bundle extras = ((ConfigEntry) this).options.getExtras();
                reply.writeNoException();
                ParcelUtils.writeBundle(reply, extras);
            }
            // Codes 10, 12 and 14 change settings state and reply with only the no-exception
            // marker; code 13 also reports whether the restore succeeded.
            case 10 -> {
                ((ConfigEntry) this).settings.clearState();
                reply.writeNoException();
            }
            case 11 -> {
                AdListenerDelegate adRequest = ((ConfigEntry) this).options.getAdRequest();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, adRequest);
            }
            case 12 -> {
                // ParcelUtils.enforceNoDataAvail is called after the Bundle is read and before
                // saveState, so its check comes before any state change.
                Bundle bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                ((ConfigEntry) this).settings.saveState(bundle);
                reply.writeNoException();
            }
            case 13 -> {
                Bundle bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                boolean restored = ((ConfigEntry) this).settings.tryRestoreState(bundle);
                reply.writeNoException();
                // The boolean result crosses the binder as an int, 1 for true and 0 for false.
                reply.writeInt(restored ? 1 : 0);
            }
            case 14 -> {
                Bundle bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                ((ConfigEntry) this).settings.restoreState(bundle);
                reply.writeNoException();
            }
            case 15 -> {
                ServiceInterface3 mediator = ((ConfigEntry) this).options.getAdMediator();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, mediator);
            }
            case 16 -> {
                ObjectWrapper overlayImage = ((ConfigEntry) this).options.getOverlayImage();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, overlayImage);
            }
            case 17 -> {
                String descriptor = ((ConfigEntry) this).key;
                reply.writeNoException();
                reply.writeString(descriptor);
            }
            // Unknown codes return false without writing a reply, leaving the transaction
            // unhandled here.
            default -> {
                return false;
            }
        }
        return true;
    }

    public RemoteStub() {
        super(StringTable.MessageBuilder.decode(
                        "",
                        ""
                )
        );
    }
}
