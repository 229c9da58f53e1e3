/*
 * Client-side proxy that asks a remote service to create ad objects over Binder. Each create
 * method writes the parent wrapper first and then its own arguments. It sends them under a
 * distinct transaction code through transactForReply and turns the returned binder into a typed
 * interface. A binder living in this process yields its local object through queryLocalInterface;
 * any other binder is wrapped in the matching proxy class. Each method recycles the reply only
 * after its binder has been read.
 */
package app.remote2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core2.AdLoader;
import app.core2.AdServiceProxy;
import app.core2.AdServiceStub;
import app.core2.CallbackStub;
import app.core2.ContentInfoProvider;
import app.core2.NativeViewDelegate;
import app.core2.ParcelUtils;
import app.core2.RemoteAppService;
import app.core2.RemoteEventProxy;
import app.core2.RemoteProxy4;
import app.core2.RemoteRequestService;
import app.core2.ServiceCallback3;
import app.core2.ServiceCallback3Proxy;
import app.strings.StringDecoder;
import app.wrapper.ObjectWrapper;

public final class ServiceProxy2 extends RemoteProxy4 implements AdCreatorService {

    /**
     * Hands the remote binder and the decoded interface descriptor to RemoteProxy4, which every
     * transaction below goes through.
     */
    public ServiceProxy2(final IBinder binder) {
        super(
                binder,
                StringDecoder.resolve(
                        "",
                        ""
                )
        );
    }

    @Override
    public IAdManager createNativeAdLoader(
            final ObjectWrapper bridgeParent,
            final AdSize adSize,
            final String adUnitId,
            final RemoteAppService appService,
            final int bridgeVersion
    ) throws RemoteException {
        // Transaction 1 writes the parent, size, ad unit id, app service and then the constant
        // int. The remote side reads these fields by position, so any reordering breaks the call.
        Parcel $pi$ = obtainRequestParcel();
        ParcelUtils.writeBinder($pi$, bridgeParent);
        ParcelUtils.writeParcelable($pi$, adSize);
        $pi$.writeString(adUnitId);
        ParcelUtils.writeBinder($pi$, appService);
        $pi$.writeInt(224400000);
        $pi$ = transactForReply(1, $pi$);
        IAdManager result;
        final IBinder auth = $pi$.readStrongBinder();
        // A null binder in the reply gives a null result instead of a proxy.
        if (auth == null) {
            result = null;
        } else {
            // A same-process binder hands back the real object, with no Binder round trip;
            // otherwise a RemoteAdProxy wraps it.
            final IInterface local = auth.queryLocalInterface(
                    StringDecoder.resolve(
                            "",
                            ""
                    )
            );
            result = local instanceof IAdManager
                    ? (IAdManager) local
                    : new RemoteAdProxy(auth);
        }
        // Recycled only after readStrongBinder, because reading a recycled parcel is invalid.
        $pi$.recycle();
        return result;
    }

    @Override
    public RemoteAdManager createRewardedAd(
            final ObjectWrapper bridgeParent, final String adUnitId, final RemoteAppService appService
    ) throws RemoteException {
        // Transaction 3 uses the native loader's layout minus the ad size, and a remote result is
        // wrapped in RemoteProxy.
        Parcel $pi$ = obtainRequestParcel();
        ParcelUtils.writeBinder($pi$, bridgeParent);
        $pi$.writeString(adUnitId);
        ParcelUtils.writeBinder($pi$, appService);
        $pi$.writeInt(224400000);
        $pi$ = transactForReply(3, $pi$);
        RemoteAdManager result;
        final IBinder auth = $pi$.readStrongBinder();
        if (auth == null) {
            result = null;
        } else {
            final IInterface local = auth.queryLocalInterface(
                    StringDecoder.resolve(
                            "",
                            ""
                    )
            );
            result = local instanceof RemoteAdManager
                    ? (RemoteAdManager) local
                    : new RemoteProxy(auth);
        }
        $pi$.recycle();
        return result;
    }

    @Override
    public NativeViewDelegate createAppOpenAd(final ObjectWrapper bridgeParent, final ObjectWrapper args) throws RemoteException {
        // Transaction 5 sends only two wrapper binders and no constant int. It leaves the null
        // check and the local lookup to CallbackStub.asInterface.
        Parcel $pi$ = obtainRequestParcel();
        ParcelUtils.writeBinder($pi$, bridgeParent);
        ParcelUtils.writeBinder($pi$, args);
        $pi$ = transactForReply(5, $pi$);
        final NativeViewDelegate result = CallbackStub.asInterface($pi$.readStrongBinder());
        $pi$.recycle();
        return result;
    }

    @Override
    public AdLoader createSearchAd(
            final ObjectWrapper bridgeParent,
            final String adUnitId,
            final RemoteAppService appService,
            final int bridgeVersion
    ) throws RemoteException {
        // Transaction 12 has no ad size; a remote result is wrapped in AdServiceProxy.
        Parcel $pi$ = obtainRequestParcel();
        ParcelUtils.writeBinder($pi$, bridgeParent);
        $pi$.writeString(adUnitId);
        ParcelUtils.writeBinder($pi$, appService);
        $pi$.writeInt(224400000);
        $pi$ = transactForReply(12, $pi$);
        AdLoader result;
        final IBinder auth = $pi$.readStrongBinder();
        if (auth == null) {
            result = null;
        } else {
            final IInterface local = auth.queryLocalInterface(
                    StringDecoder.resolve(
                            "",
                            ""
                    )
            );
            result = local instanceof AdLoader
                    ? (AdLoader) local
                    : new AdServiceProxy(auth);
        }
        $pi$.recycle();
        return result;
    }

    @Override
    public IAdManager createBannerAd(
            final ObjectWrapper bridgeParent, final AdSize adSize, final String adUnitId, final int bridgeVersion
    ) throws RemoteException {
        // Transaction 10 is the only IAdManager creator here that sends no app service binder; the
        // ad size and id still follow the parent.
        Parcel $pi$ = obtainRequestParcel();
        ParcelUtils.writeBinder($pi$, bridgeParent);
        ParcelUtils.writeParcelable($pi$, adSize);
        $pi$.writeString(adUnitId);
        $pi$.writeInt(224400000);
        $pi$ = transactForReply(10, $pi$);
        IAdManager result;
        final IBinder auth = $pi$.readStrongBinder();
        if (auth == null) {
            result = null;
        } else {
            final IInterface local = auth.queryLocalInterface(
                    StringDecoder.resolve(
                            "",
                            ""
                    )
            );
            result = local instanceof IAdManager
                    ? (IAdManager) local
                    : new RemoteAdProxy(auth);
        }
        $pi$.recycle();
        return result;
    }

    @Override
    public ContentInfoProvider createMobileAds(final ObjectWrapper bridgeParent) throws RemoteException {
        // Transaction 8 carries only the parent wrapper, and turning the reply into a
        // ContentInfoProvider is left to AdServiceStub.asInterface.
        Parcel $pi$ = obtainRequestParcel();
        ParcelUtils.writeBinder($pi$, bridgeParent);
        $pi$ = transactForReply(8, $pi$);
        final ContentInfoProvider result = AdServiceStub.asInterface($pi$.readStrongBinder());
        $pi$.recycle();
        return result;
    }

    @Override
    public IAdManager createInterstitialAd(
            final ObjectWrapper bridgeParent, final AdSize adSize, final String adUnitId, final RemoteAppService appService, final int bridgeVersion
    ) throws RemoteException {
        // Transaction 13 shares its exact layout with transactions 1 and 2, so the code alone
        // tells these three IAdManager requests apart.
        Parcel $pi$ = obtainRequestParcel();
        ParcelUtils.writeBinder($pi$, bridgeParent);
        ParcelUtils.writeParcelable($pi$, adSize);
        $pi$.writeString(adUnitId);
        ParcelUtils.writeBinder($pi$, appService);
        $pi$.writeInt(224400000);
        $pi$ = transactForReply(13, $pi$);
        IAdManager result;
        final IBinder auth = $pi$.readStrongBinder();
        if (auth == null) {
            result = null;
        } else {
            final IInterface local = auth.queryLocalInterface(
                    StringDecoder.resolve(
                            "",
                            ""
                    )
            );
            result = local instanceof IAdManager
                    ? (IAdManager) local
                    : new RemoteAdProxy(auth);
        }
        $pi$.recycle();
        return result;
    }

    @Override
    public RemoteRequestService createAdOverlay(
            final ObjectWrapper bridgeParent,
            final RemoteAppService appService,
            final int bridgeVersion
    ) throws RemoteException {
        // Transaction 14 writes the parent, the app service and the constant int; a remote result
        // becomes a RemoteEventProxy.
        Parcel $pi$ = obtainRequestParcel();
        ParcelUtils.writeBinder($pi$, bridgeParent);
        ParcelUtils.writeBinder($pi$, appService);
        $pi$.writeInt(224400000);
        $pi$ = transactForReply(14, $pi$);
        RemoteRequestService result;
        final IBinder auth = $pi$.readStrongBinder();
        if (auth == null) {
            result = null;
        } else {
            final IInterface local = auth.queryLocalInterface(
                    StringDecoder.resolve(
                            "",
                            ""
                    )
            );
            result = local instanceof RemoteRequestService
                    ? (RemoteRequestService) local
                    : new RemoteEventProxy(auth);
        }
        $pi$.recycle();
        return result;
    }

    @Override
    public IAdManager createBannerAdAsync(
            final ObjectWrapper bridgeParent,
            final AdSize adSize,
            final String adUnitId,
            final RemoteAppService appService,
            final int bridgeVersion
    ) throws RemoteException {
        // Transaction 2 uses the same fields in the same order as transaction 1.
        Parcel $pi$ = obtainRequestParcel();
        ParcelUtils.writeBinder($pi$, bridgeParent);
        ParcelUtils.writeParcelable($pi$, adSize);
        $pi$.writeString(adUnitId);
        ParcelUtils.writeBinder($pi$, appService);
        $pi$.writeInt(224400000);
        $pi$ = transactForReply(2, $pi$);
        IAdManager result;
        final IBinder auth = $pi$.readStrongBinder();
        if (auth == null) {
            result = null;
        } else {
            final IInterface local = auth.queryLocalInterface(
                    StringDecoder.resolve(
                            "",
                            ""
                    )
            );
            result = local instanceof IAdManager
                    ? (IAdManager) local
                    : new RemoteAdProxy(auth);
        }
        $pi$.recycle();
        return result;
    }

    @Override
    public ViewMapListener createAdLoader(
            final ObjectWrapper bridgeParent, final RemoteAppService appService, final int bridgeVersion
    ) throws RemoteException {
        // Transaction 17 returns a ViewMapListener. A remote one becomes a CallbackProxy, whose
        // onViewMapped sends transaction 1 back to that binder.
        Parcel $pi$ = obtainRequestParcel();
        ParcelUtils.writeBinder($pi$, bridgeParent);
        ParcelUtils.writeBinder($pi$, appService);
        $pi$.writeInt(224400000);
        $pi$ = transactForReply(17, $pi$);
        ViewMapListener result;
        final IBinder auth = $pi$.readStrongBinder();
        if (auth == null) {
            result = null;
        } else {
            final IInterface local = auth.queryLocalInterface(
                    StringDecoder.resolve(
                            "",
                            ""
                    )
            );
            result = local instanceof ViewMapListener
                    ? (ViewMapListener) local
                    : new CallbackProxy(auth);
        }
        $pi$.recycle();
        return result;
    }

    @Override
    public ServiceCallback3 createAdapterCreator(
            final ObjectWrapper bridgeParent, final RemoteAppService appService, final int bridgeVersion
    ) throws RemoteException {
        // Transaction 15 has the same layout as 17; a remote result is wrapped in
        // ServiceCallback3Proxy.
        Parcel $pi$ = obtainRequestParcel();
        ParcelUtils.writeBinder($pi$, bridgeParent);
        ParcelUtils.writeBinder($pi$, appService);
        $pi$.writeInt(224400000);
        $pi$ = transactForReply(15, $pi$);
        ServiceCallback3 result;
        final IBinder auth = $pi$.readStrongBinder();
        if (auth == null) {
            result = null;
        } else {
            final IInterface local = auth.queryLocalInterface(
                    StringDecoder.resolve(
                            "",
                            ""
                    )
            );
            result = local instanceof ServiceCallback3
                    ? (ServiceCallback3) local
                    : new ServiceCallback3Proxy(auth);
        }
        $pi$.recycle();
        return result;
    }
}
