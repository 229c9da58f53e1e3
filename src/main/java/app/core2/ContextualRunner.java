/*
 * Ad loader that passes every constructor argument straight to AbstractAdLoader and, for each
 * request, fills a new component builder obtained from config.
 */
package app.core2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ContextualRunner extends AbstractAdLoader
{
	@Override
	public final ResultBuilder createAd(final AdConfigRequest tag, final Holder signals)
	{
		final ComponentBuilder2 ad = config.newComponentBuilder();
		// The request goes into appDeps and the signals holder into configModule; the builder
		// itself is returned.
		ad.appDeps = tag;
		ad.configModule = signals;
		return ad;
	}


	public ContextualRunner(final Context context, final Executor ui, final AdsRuntime bg, final ResultSource adRequest, final AdEventRelay diagnosticsClient, final AdRequestBuilder2 adOptions, final AdConfig ns)
	{
		super(context, ui, bg, adRequest, diagnosticsClient, adOptions, ns);
	}
}
