/*
 * Builds an interstitial ad object from a context, AdSize, ad unit id and RemoteAppService
 * options. It goes through AdCreatorService.createInterstitialAd, a logged local NoOpController,
 * or manager.adConfig.createLoader, depending on which override is called. All inputs are set once
 * in the constructor.
 */
package app.remote2;

import android.content.Context;
import android.os.RemoteException;

import app.core2.RemoteAppService;
import app.stringtable.StringDecoder;
import app.wrapper.ObjectWrapper2;

public final class InterstitialLoader extends DynamicLoader {
    public final Context context;
    public final AdSystemHelper manager;
    public final AdSize config;
    public final String adUnitId;
    public final RemoteAppService options;

    @Override
    public final Object wrapRemoteInstance(AdCreatorService adCreatorService) throws RemoteException {
        // The context crosses the service call wrapped in ObjectWrapper2, followed by size, unit
        // id, options and the same fixed int the other loaders pass.
        return adCreatorService.createInterstitialAd(new ObjectWrapper2<>(this.context), this.config, this.adUnitId, this.options, 224400000);
    }

    @Override
    public final Object createLocalInstance() {
        AdSystemHelper.logEvent(this.context, StringDecoder.decode("", ""));
        return new NoOpController();
    }

    @Override
    public final Object createProxyInstance() throws RemoteException {
        // The trailing int is 4 here. The app-open, native and banner loaders pass 1, 2 and 3 to
        // the same method.
        return this.manager.adConfig.createLoader(this.context, this.config, this.adUnitId, this.options, 4);
    }

    public InterstitialLoader(AdSystemHelper adSystemHelper, Context context, AdSize adSize, String str, RemoteAppService remoteAppService) {
        this.manager = adSystemHelper;
        this.context = context;
        this.config = adSize;
        this.adUnitId = str;
        this.options = remoteAppService;
    }
}
