/*
 * Runs one deferred action chosen by the type code and casts the target to match. The actions
 * remove a data source from the global listener registry, start a view overlay when a flag and a
 * helper's enabled bit are both set, release a config, or destroy a banner view.
 */
package app.core2;

import app.remote2.SdkServices;

import app.wrapper.ObjectWrapper2;

import app.wrapper.ObjectWrapper;

import java.util.Objects;
import ads.webview.AppGlobals;

public final class DispatchRunnable implements Runnable
{
	public final int type;
	public final Object target;

	public DispatchRunnable(Object obj, int i)
	{
		this.type = i;
		this.target = obj;
	}

	@Override
	public final void run()
	{
		switch (this.type) {
			case 0:
				ListenerRegistry2 registry = AppGlobals.AdServices.listenerRegistry;
				DataSource dataSource = (DataSource) this.target;
				registry.entries.remove(dataSource);
				return;
			case 1:
				ObjectWrapper wrapper = (ObjectWrapper) this.target;
				MeasurementClient tracker = AppGlobals.instance.manager;
				BooleanFlag flag = ConstantTable.SIGNAL_DEBUG_ENABLED;
				if ((Boolean) SdkServices.AdSdk.instance.flags.get(flag) && CollectionUtils2.SECOND_HELPER.enabled) {
					Object unwrapped = ObjectWrapper2.unwrap(wrapper);
					if (unwrapped instanceof ViewOverlay) {
						((ViewOverlay) unwrapped).start();
					}
				}
				return;
			case 2:
				((Config) this.target).release();
				return;
			// Any type other than 0, 1 or 2 lands here, so the target must then be a BannerAdView.
			default:
				BannerAdView adView = (BannerAdView) this.target;
				Objects.requireNonNull(adView);
				DensityUtil densityUtil = app.remote2.SessionHolder.INSTANCE.config;
				// On the main thread the view is destroyed at once; elsewhere the work is posted
				// to the view's executor.
				if (DensityUtil.isOnMainThread()) {
					adView.destroyInternal(5);
				}
				else {
					adView.adConfig.getExecutor().execute(new TaskRunner2(adView, 6));
				}
				return;
		}
	}
}
