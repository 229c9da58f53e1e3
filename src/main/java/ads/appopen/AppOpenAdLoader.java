/*
 * Starts loading an app-open ad for one ad unit and reports the result to a LoadCallback. load
 * checks its arguments and the thread, then initialises ConfigKeys. When both the video feature
 * flag and the app-open flag are on, it queues a LoadTask on the background executor; otherwise it
 * does the same work inline. That work creates an IAdManager through AppOpenLoader from the
 * session's manager, attaches an error parcel and a ListenerBridge wrapping the callback, and
 * submits the built request. LoadCallback routes the base class's a and b hooks to
 * onAdFailedToLoad and onAdLoaded.
 */
package ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import androidx.activity.result.d_2;

import app.ads2.AdRequest;
import app.ads2.LoadAdError;
import app.ads2.ResponseInfo;
import app.base.Preconditions;
import app.core2.BooleanFlag;
import app.core2.ConfigKeys;
import app.core2.FeatureFlags;
import app.core2.ListenerBridge;
import app.core2.Logger2;
import app.core2.ClientRegistry;
import app.core2.BackgroundExecutors;
import app.remote2.SessionHolder;
import app.remote2.AppOpenLoader;
import app.remote2.AdSystemHelper;
import app.remote2.AdRequestBuilder;
import app.remote2.AdSdk;
import app.remote2.AdSize;
import app.remote2.IAdManager;
import app.remote2.IntResultParcel;
import app.remote2.RequestConfig;
import strings.StringDecoder;

import java.util.Objects;

public abstract class AppOpenAdLoader {

    @Deprecated
    public static void load(Context c, String adUnitId, AdRequest req, LoadCallback loadCb) {
        Preconditions.checkNotNull(c, StringDecoder.decode("", ""));
        Preconditions.checkNotNull(adUnitId, StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        Preconditions.checkMainThread(StringDecoder.decode("", ""));
        // Runs before the flag checks below, which read ConfigKeys.appOpenFlag.
        ConfigKeys.init(c);
        // When both flags are set, the load runs on the background executor
        if ((Boolean) FeatureFlags.videoFlag.resolve()) {
            BooleanFlag appOpenFlag = ConfigKeys.appOpenFlag;
            if ((Boolean) AdSdk.instance.flags.get(appOpenFlag)) {
                // The return keeps the inline path from also running, so each call sends at most
                // one request.
                BackgroundExecutors.executor.execute(new LoadTask(c, adUnitId, req, loadCb));
                return;
            }
        }

        // req is not null-checked above, so a null request throws a NullPointerException here.
        RequestConfig cfg = req.requestConfig;

        ClientRegistry holder = new ClientRegistry();
        AdRequestBuilder reqBuilder = AdRequestBuilder.instance;

        try {
            var size = AdSize.createBanner();
            AdSystemHelper factory = SessionHolder.INSTANCE.manager;
            // A missing session manager throws a NullPointerException, which the RemoteException
            // handler below does not catch, so it reaches the caller.
            Objects.requireNonNull(factory);
            IAdManager adManager = (IAdManager) new AppOpenLoader(factory, c, size, adUnitId, holder).createAdInstance(c, false);
            // When no manager instance is created, nothing is sent and the callback is never
            // invoked.
            if (adManager != null) {
                // Passes 1, the same value LoadTask's constructor fixes as its load type.
                adManager.setAdErrorListener(new IntResultParcel(1));
                adManager.setPublisherAdCallback(new ListenerBridge(loadCb, adUnitId));
                adManager.loadAdRequest(reqBuilder.buildAdRequest(c, cfg));
            }
        } catch (RemoteException re) {
            // Only RemoteException is handled; it is logged and the callback is not told.
            Logger2.warnWithCaller(StringDecoder.decode("", ""), re);
        }
    }

    public abstract ResponseInfo getAdInfo();

    public abstract void show(Activity a);

    public abstract static class LoadCallback extends d_2 {
        @Override
        public void a(LoadAdError error) {
            onAdFailedToLoad(error);
        }

        @Override
        public void b(Object ad) {
            onAdLoaded(ad);
        }

        /**
         * Both hooks are empty by default, so subclasses override only the outcomes they need.
         */
        public void onAdFailedToLoad(LoadAdError error) {
        }

        public void onAdLoaded(Object ad) {
        }
    }
}
