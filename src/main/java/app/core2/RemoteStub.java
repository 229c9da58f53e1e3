package app.core2;

import app.wrapper.ObjectWrapper2;

import app.wrapper.ObjectWrapper;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import app.remote2.SdkServices;

public abstract class RemoteStub
        extends RemoteStub2 implements RemoteInterface {

    @Override
    public final boolean onTransact(
            int code,
            Parcel data,
            Parcel reply)
            throws RemoteException {
        switch (code) {
            case 2 -> {
                ObjectWrapper2 wrapper = new ObjectWrapper2<>(((AdRemoteStub) this).renderer);
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, wrapper);
            }
            case 3 -> {
                String cta = ((AdRemoteStub) this).overlayInfo.getCallToAction();
                reply.writeNoException();
                reply.writeString(cta);
            }
            case 4 -> {
                List signals = ((AdRemoteStub) this).overlayInfo.getSignals();
                reply.writeNoException();
                reply.writeList(signals);
            }
            case 5 -> {
                String headline = ((AdRemoteStub) this).overlayInfo.getHeadline();
                reply.writeNoException();
                reply.writeString(headline);
            }
            case 6 -> {
                AdOverlayInfo info = ((AdRemoteStub) this).overlayInfo;
                RemoteMetadata metadata;
                synchronized (info) {
                    metadata = info.binderTargetBackup;
                }
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, metadata);
            }
            case 7 -> {
                String body = ((AdRemoteStub) this).overlayInfo.getBody();
                reply.writeNoException();
                reply.writeString(body);
            }
            case 8 -> {
                AdOverlayInfo info = ((AdRemoteStub) this).overlayInfo;
                String asset;
                synchronized (info) {
                    asset = info.getString(
                            StringTable.MessageBuilder.decode("", ""));
                }
                reply.writeNoException();
                reply.writeString(asset);
            }
            case 9 -> {
                Bundle extras = ((AdRemoteStub) this).overlayInfo.getExtras();
                reply.writeNoException();
                ParcelUtils.writeBundle(reply, extras);
            }
            case 10 -> {
                ((AdRemoteStub) this).renderer.clearState();
                reply.writeNoException();
            }
            case 11 -> {
                SdkServices.AdListenerDelegate adRequest = ((AdRemoteStub) this).overlayInfo.getAdRequest();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, adRequest);
            }
            case 12 -> {
                Bundle bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                ((AdRemoteStub) this).renderer.saveState(bundle);
                reply.writeNoException();
            }
            case 13 -> {
                Bundle bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                boolean restored = ((AdRemoteStub) this).renderer.tryRestoreState(bundle);
                reply.writeNoException();
                reply.writeInt(restored ? 1 : 0);
            }
            case 14 -> {
                Bundle bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                ((AdRemoteStub) this).renderer.restoreState(bundle);
                reply.writeNoException();
            }
            case 15 -> {
                ServiceInterface3 mediator = ((AdRemoteStub) this).overlayInfo.getAdMediator();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, mediator);
            }
            case 16 -> {
                ObjectWrapper overlayImage = ((AdRemoteStub) this).overlayInfo.getOverlayImage();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, overlayImage);
            }
            case 17 -> {
                String descriptor = ((AdRemoteStub) this).descriptor;
                reply.writeNoException();
                reply.writeString(descriptor);
            }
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
