/*
 * Keeps three untyped references whose meaning depends on the method called. loadAd reads them as
 * a context, an optional request config and an ad format, and sends the request through a remote
 * service that all instances share and that is created lazily. onStateChanged reads the same
 * fields as an initializer, a config and a notifier, and reports either success or an error.
 * onResult hands the stored format to a listener. The constructor stores its second argument as
 * adFormat and its third as requestInfo, so argument order matters.
 */
package app.core2;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Objects;

import javax.annotation.concurrent.GuardedBy;

import androidx.fragment.app.v_2;

import app.remote2.AdRequestBuilder;
import app.remote2.AdRequestParcel;
import app.remote2.AdSystemHelper;
import app.remote2.RemoteLoader;
import app.remote2.RequestConfig;
import app.remote2.SessionHolder;
import app.ads2.AdFormat;
import app.strings.StringTable;
import app.wrapper.ObjectWrapper2;

public final class AdLoader2 implements Notifiable, ResultCallback2 {
    public final Object context;
    public final Object requestInfo;
    public final Object adFormat;
    @GuardedBy("InternalQueryInfoGenerator.class")
    public static RemoteRequestService adsService;

    public final void loadAd(v_2 listener) {
        Context context2 = (Context) this.context;
        RemoteRequestService remoteRequestService;
        // Creation happens under the class lock, so concurrent calls build at most one service. If
        // creation returns null, the field stays null and the next call tries again.
        synchronized (AdLoader2.class) {
            if (adsService == null) {
                AdSystemHelper systemHelper = SessionHolder.INSTANCE.manager;
                ClientRegistry loaderOptions = new ClientRegistry();
                Objects.requireNonNull(systemHelper);
                adsService = (RemoteRequestService) new RemoteLoader(context2, loaderOptions).createAdInstance(context2, false);
            }
            // Copying the service into a local lets the remote call below run without holding the
            // class lock.
            remoteRequestService = adsService;
        }
        // With no service, the listener gets an error message and no request is sent.
        if (remoteRequestService == null) {
            listener.v(StringTable.decode("", ""));
            return;
        }
        Context context3 = (Context) this.context;
        ObjectWrapper2 wrapper = new ObjectWrapper2<>(context3);
        RequestConfig requestConfig = (RequestConfig) this.requestInfo;
        AdRequestParcel adRequestParcel = null;
        // With no request config, a default parcel is built from empty bundles and lists and fixed
        // placeholder values. Otherwise the shared builder derives the parcel from the config.
        if (requestConfig == null) {
            Bundle bundle = new Bundle();
            ArrayList<String> list = new ArrayList<>();
            Bundle bundle2 = new Bundle();
            Bundle bundle3 = new Bundle();
            ArrayList<String> list2 = new ArrayList<>();
            ArrayList<String> list3 = new ArrayList<>();
            adRequestParcel = new AdRequestParcel(8, -1L, bundle, -1, list, false, -1, false, null, null, null, null, bundle2, bundle3, list2, null, null, false, null, -1, null, list3, 60000, null);
        } else {
            adRequestParcel = AdRequestBuilder.instance.buildAdRequest((Context) this.context, requestConfig);
        }
        // The format enum travels by its name string, alongside the request parcel.
        ParcelableSessionInfo parcelableSessionInfo = new ParcelableSessionInfo(null, ((AdFormat) this.adFormat).name(), null, adRequestParcel);
        try {
            AdLoadCallback callback = new AdLoadCallback(listener);
            remoteRequestService.executeRequest(wrapper, parcelableSessionInfo, callback);
        } catch (RemoteException e) {
            listener.v(StringTable.decode("", ""));
        }
    }

    @Override
    public final void onStateChanged(boolean z) {
        AdInitializer initializer = (AdInitializer) this.context;
        Config config = (Config) this.adFormat;
        ObjectNotifier notifier = (ObjectNotifier) this.requestInfo;
        Objects.requireNonNull(initializer);
        // On success, flags are reported only when both the slot config and the playback state
        // exist; the value is then notified in either case. On failure, the notifier gets an
        // exception with code 1.
        if (z) {
            if (!(initializer.adRequestStore.adSlotConfig == null || config.getPlaybackState() == null)) {
                config.getPlaybackState().reportFlags(initializer.adRequestStore.adSlotConfig);
            }
            notifier.notifyValue();
            return;
        }
        notifier.notifyError(new CodedException2(1, StringTable.decode("", "")));
    }

    @Override
    public final void onResult(Object obj) {
        ((LoadListener) obj).onRequest((MediaFormat2) this.adFormat);
    }

    public AdLoader2(Object obj, Object obj2, Object obj3) {
        this.context = obj;
        this.adFormat = obj2;
        this.requestInfo = obj3;
    }
}
