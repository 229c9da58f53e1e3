/*
 * Runnable form of the inline load path in AppOpenAdLoader.load, queued on the background executor
 * when both flags are on. The constructor stores the arguments and fixes the load type at 1. run
 * copies the fields into locals, then creates the manager, sets the callback bridge and submits
 * the request. It differs from the inline path in two ways: the error parcel carries the load type
 * and is skipped when that type is 3, and an IllegalStateException is sent to CrashReporter
 * instead of escaping the executor thread.
 */
package ads.appopen;

import android.content.Context;
import android.os.RemoteException;

import app.ads2.AdRequest;
import app.core2.CrashReporter;
import app.core2.ListenerBridge;
import app.core2.Logger2;
import app.core2.ClientRegistry;
import app.remote2.SessionHolder;
import app.remote2.AppOpenLoader;
import app.remote2.AdSystemHelper;
import app.remote2.AdRequestBuilder;
import app.remote2.AdSize;
import app.remote2.IAdManager;
import app.remote2.IntResultParcel;
import app.remote2.RequestConfig;
import strings.StringDecoder;

import java.util.Objects;

public final class LoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequest adRequest;
    public final AppOpenAdLoader.LoadCallback loadCallback;
    /**
     * The only constructor sets this to 1, so the parcel below is always attached for tasks it
     * builds.
     */
    public final int loadType;

    public LoadTask(Context c, String adUnitId, AdRequest req, AppOpenAdLoader.LoadCallback loadCb) {
        this.context = c;
        this.adUnitId = adUnitId;
        this.adRequest = req;
        this.loadType = 1;
        this.loadCallback = loadCb;
    }

    @Override
    public final void run() {
        var c = this.context;
        var adUnitId = this.adUnitId;
        var req = this.adRequest;
        var lt = this.loadType;
        var loadCb = this.loadCallback;
        try {
            RequestConfig cfg = req.requestConfig;
            ClientRegistry holder = new ClientRegistry();
            AdRequestBuilder reqBuilder = AdRequestBuilder.instance;

            try {
                var size = AdSize.createBanner();
                AdSystemHelper factory = SessionHolder.INSTANCE.manager;
                // This NullPointerException is caught by neither handler below.
                Objects.requireNonNull(factory);
                IAdManager adManager = (IAdManager) new AppOpenLoader(factory, c, size, adUnitId, holder).createAdInstance(c, false);
                // When no manager instance is created, nothing is sent and the callback is never
                // invoked.
                if (adManager != null) {
                    // A load type of 3 sends no parcel
                    if (lt != 3) {
                        adManager.setAdErrorListener(new IntResultParcel(lt));
                    }
                    adManager.setPublisherAdCallback(new ListenerBridge(loadCb, adUnitId));
                    adManager.loadAdRequest(reqBuilder.buildAdRequest(c, cfg));
                }
            } catch (RemoteException re) {
                // A RemoteException is only logged, and the callback is not told.
                Logger2.warnWithCaller(StringDecoder.decode("", ""), re);
            }
        } catch (IllegalStateException e) {
            CrashReporter.getReporter(c).report(e, StringDecoder.decode("", ""));
        }

    }
}
