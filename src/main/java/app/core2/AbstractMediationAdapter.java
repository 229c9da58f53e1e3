/*
 * Decodes each incoming transaction by its code, reads the arguments in a fixed order, calls the
 * matching RemoteTarget method and writes the reply. Calls that return a value write the
 * no-exception marker and then the value, and return early. Calls that return nothing break to one
 * shared writeNoException. Unknown codes return false. A parcel is read in sequence, so each
 * case's read order must match the proxy's write order exactly; a misordered read takes bytes from
 * the wrong field.
 */
package app.core2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.remote2.AdRequestParcel;
import app.remote2.AdSize;
import app.strings2.MessageBuilder;
import app.wrapper.ObjectWrapper;

/**
 * Service side of the mediation adapter's binder (RemoteTarget): each call read from its transaction and answered,
 * by the codes RemoteProxy sends. Where RemoteProxy has several calls of one signature, they are matched to this
 * adapter's calls in declaration order (onContextChanged2, showInterstitialAd, showRewardedInterstitial and
 * showAppOpenAd; destroy, resume, showInterstitial2 and showRewardedAd beside pause; the two version answers; the
 * interscroller and banner loads; the rewarded interstitial, app-open and rewarded loads; the two ready answers).
 */
public abstract class AbstractMediationAdapter extends RemoteStub2 implements RemoteTarget {
    public AbstractMediationAdapter() {
        super(MessageBuilder.decode("", ""));
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 2: {
                // The result is computed before writeNoException, so an exception from
                // getBannerView2 propagates instead of being reported as success; every
                // value-returning case keeps this order.
                ObjectWrapper view = getBannerView2();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, view);
                return true;
            }
            case 4:
                showInterstitial2();
                break;
            case 5:
                pause();
                break;
            case 6:
                // A banner load reads, in order, the context wrapper, an AdSize, the request
                // parcel, two strings and the listener binder, which ServiceStub.asInterface
                // converts; the interscroller load in case 35 reads the same sequence.
                loadBannerAd(ParcelUtils.readBinderInterface(data, data), ParcelUtils.readParcelable(data, AdSize.CREATOR),
                        ParcelUtils.readParcelable(data, AdRequestParcel.CREATOR), data.readString(), data.readString(),
                        ServiceStub.asInterface(data.readStrongBinder()));
                break;
            case 7:
                requestInterstitialAd(ParcelUtils.readBinderInterface(data, data), ParcelUtils.readParcelable(data, AdRequestParcel.CREATOR),
                        data.readString(), data.readString(), ServiceStub.asInterface(data.readStrongBinder()));
                break;
            case 8:
                resume();
                break;
            case 9:
                destroy();
                break;
            case 10:
                // The callback comes through readCallback, so any binder that is not this
                // process's own ParcelableData arrives as null.
                initializeWithCallback(ParcelUtils.readBinderInterface(data, data), ParcelUtils.readParcelable(data, AdRequestParcel.CREATOR),
                        readCallback(data), data.readString());
                break;
            case 11:
                loadRewardedAdFromRequest(ParcelUtils.readParcelable(data, AdRequestParcel.CREATOR), data.readString());
                break;
            case 12:
                showRewardedAd();
                break;
            case 13: {
                boolean initialized = isAdapterInitialized();
                reply.writeNoException();
                // The boolean goes out as int 1 or 0.
                reply.writeInt(initialized ? 1 : 0);
                return true;
            }
            case 14:
                // A native load reads seven values. The AdRequestInfo parcelable and the string
                // list come after the listener, unlike the five-value interstitial load in case 7.
                loadNativeAd(ParcelUtils.readBinderInterface(data, data), ParcelUtils.readParcelable(data, AdRequestParcel.CREATOR),
                        data.readString(), data.readString(), ServiceStub.asInterface(data.readStrongBinder()),
                        ParcelUtils.readParcelable(data, AdRequestInfo.CREATOR), data.createStringArrayList());
                break;
            case 15: {
                RendererService mapper = getBannerAdMapper();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, mapper);
                return true;
            }
            case 16: {
                PlayerService mapper = getNativeAdMapper();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, mapper);
                return true;
            }
            case 21:
                showInterstitialAd(ParcelUtils.readBinderInterface(data, data));
                break;
            case 22: {
                boolean initialized = isInitialized();
                reply.writeNoException();
                reply.writeInt(initialized ? 1 : 0);
                return true;
            }
            case 23:
                // This call reads no request parcel: only the context, the callback and a string
                // list.
                requestUnsupported(ParcelUtils.readBinderInterface(data, data), readCallback(data), data.createStringArrayList());
                break;
            case 25:
                // Any nonzero int counts as true, so 2 enables it just as 1 does.
                setImmersiveMode(data.readInt() != 0);
                break;
            case 26: {
                IInterface controller = getVideoController2();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, controller);
                return true;
            }
            case 27: {
                MonitorService nativeAd = getNativeAd();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, nativeAd);
                return true;
            }
            case 28:
                loadRewardedAd(ParcelUtils.readBinderInterface(data, data), ParcelUtils.readParcelable(data, AdRequestParcel.CREATOR),
                        data.readString(), ServiceStub.asInterface(data.readStrongBinder()));
                break;
            case 30:
                onContextChanged2(ParcelUtils.readBinderInterface(data, data));
                break;
            case 31:
                // The listener comes through readInitListener, which wraps a remote binder instead
                // of dropping it; the list is read as typed NamedBundleParcelable entries.
                initialize2(ParcelUtils.readBinderInterface(data, data), readInitListener(data),
                        data.createTypedArrayList(NamedBundleParcelable.CREATOR));
                break;
            case 32:
                loadRewardedInterstitialAd(ParcelUtils.readBinderInterface(data, data), ParcelUtils.readParcelable(data, AdRequestParcel.CREATOR),
                        data.readString(), ServiceStub.asInterface(data.readStrongBinder()));
                break;
            case 33: {
                ClientIdentity version = getVersionInfo2();
                reply.writeNoException();
                // Version answers are written as parcelables, not as binders like the mapper and
                // ad answers.
                ParcelUtils.writeParcelable(reply, version);
                return true;
            }
            case 34: {
                ClientIdentity version = getSdkVersionInfo();
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, version);
                return true;
            }
            case 35:
                loadInterscrollerAd(ParcelUtils.readBinderInterface(data, data), ParcelUtils.readParcelable(data, AdSize.CREATOR),
                        ParcelUtils.readParcelable(data, AdRequestParcel.CREATOR), data.readString(), data.readString(),
                        ServiceStub.asInterface(data.readStrongBinder()));
                break;
            case 36: {
                StatusService interscrollerAd = getInterscrollerAd();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, interscrollerAd);
                return true;
            }
            case 37:
                showAppOpenAd(ParcelUtils.readBinderInterface(data, data));
                break;
            case 38:
                loadAppOpenAd(ParcelUtils.readBinderInterface(data, data), ParcelUtils.readParcelable(data, AdRequestParcel.CREATOR),
                        data.readString(), ServiceStub.asInterface(data.readStrongBinder()));
                break;
            case 39:
                showRewardedInterstitial(ParcelUtils.readBinderInterface(data, data));
                break;
            // Returning false without touching reply reports the code as not handled.
            default:
                return false;
        }
        // This shared success reply covers only the cases that end in break; value-returning cases
        // have already written their own.
        reply.writeNoException();
        return true;
    }

    /** The initialization callback sent as its binder: only this process's own callback has a form here. */
    public static ParcelableData readCallback(Parcel data) {
        IBinder binder = data.readStrongBinder();
        if (binder == null) {
            return null;
        }
        // Looking up the local interface yields nothing for a binder from another process, so a
        // remote callback becomes null, and implementations must accept a null callback.
        IInterface local = binder.queryLocalInterface(MessageBuilder.decode("", ""));
        return local instanceof ParcelableData ? (ParcelableData) local : null;
    }

    /**
     * Unlike readCallback, a binder with no matching local interface is wrapped in a
     * MessengerProxy, so only an absent binder gives null.
     */
    public static EventData2 readInitListener(Parcel data) {
        IBinder binder = data.readStrongBinder();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(MessageBuilder.decode("", ""));
        return local instanceof EventData2 ? (EventData2) local : new MessengerProxy(binder);
    }
}
