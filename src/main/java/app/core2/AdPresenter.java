/*
 * Presents one ad load per instance. showAd picks a context and, when a store flag allows, times
 * the load with the progress tracker. It then hands the load to the Loader along with the event
 * handler. Other flags from the AdSdk store decide whether a context in the foreground cancels the
 * request and whether that cancellation is reported. The adShown field makes later calls report
 * error code 10 instead of loading again. clearState also destroys the ad view.
 */
package app.core2;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import ads.webview.AppGlobals;
import app.remote.ReportType;
import app.remote2.AdSdk;
import strings.StringTable;

public final class AdPresenter extends ComponentHolder {
	public final Config adView;
	public final Context context;
	public final int adIndex;
	public final AdData.CloseReporter adListener;
	public final Loader adLoader;
	public final ProgressTracker progressTracker;
	public final ScheduledTaskHandler eventHandler;
	public final boolean shouldLoad;
	public boolean adShown = false;

	public AdPresenter(Builder session, Context context, Config adView,
			int adIndex, AdData.CloseReporter listener, Loader loader,
			ProgressTracker tracker, ScheduledTaskHandler eventHandler) {
		super(session);
		this.adView = adView;
		this.context = context;
		this.adIndex = adIndex;
		this.adListener = listener;
		this.adLoader = loader;
		this.progressTracker = tracker;
		this.eventHandler = eventHandler;
		// Read once at construction, so later changes to the store do not change whether loads are
		// timed.
		shouldLoad = (Boolean) AdSdk.INSTANCE.store.get(ConstantTable.TRACK_LOAD_FLAG);
	}

	@Override
	public void clearState() {
		super.clearState();
		if (adView != null) adView.destroy();
	}

	public void showAd(Activity activity, boolean isVisible) throws RemoteException {
		// Falls back to the constructor's context when no activity is given.
		Context ctx = (activity != null) ? activity : context;
		
		if (shouldLoad) progressTracker.start();

		if ((Boolean) AdSdk.INSTANCE.store.get(ConstantTable.CONTEXT_CHECK_FLAG)
			&& AppGlobals.INSTANCE.webUtils.isAppInForeground(ctx)) {
			
			Logger2.warnChunked(StringTable.get("","") );
			eventHandler.cancel();
			if ((Boolean) AdSdk.INSTANCE.store.get(ConstantTable.BLOCKED_REPORT_FLAG)) {
				new RequestReport(ctx.getApplicationContext(),
						AppGlobals.INSTANCE.signals.get()
				).send(ReportType.BLOCKED);
			}
			return;
		}
		
		// Only a successful load sets adShown, so a load that threw AdException2 can be tried
		// again.
		if (adShown) {
			Logger2.warnChunked(StringTable.get("",""));
			eventHandler.onResult(ErrorMapper.create(10, null, null));
		}

		if (!adShown) {
			try {
				adLoader.load(isVisible, ctx, eventHandler);
				if (shouldLoad) progressTracker.stop();
			} catch (AdException2 ex) {
				eventHandler.onError(ex);
				return;
			}
			adShown = true;
		}
	}
}
