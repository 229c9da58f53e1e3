/*
 * Each get call builds a new NetworkStateTracker by pulling one value from each of five suppliers:
 * a context, a package-info task, an event dispatcher, a database executor and a response-info
 * object.
 */
package app.core2;

import android.content.Context;

/**
 * Provides a {@link NetworkStateTracker} built from its suppliers.
 */
public final class ServiceFactory3 implements Provider3 {

	public final Supplier contextProvider;
	public final Supplier gateProvider;
	public final Supplier configProvider;
	public final Supplier sinkProvider;
	public final Supplier executorProvider;

	@Override
	public NetworkStateTracker get() {
		// Four of the suppliers are cast to concrete provider types and their typed getters
		// called; configProvider alone goes through the generic get. A wrong supplier type fails
		// here with ClassCastException, not at construction.
		Context context = ((ContextProvider5) contextProvider).getContext();
		PackageInfoTask packageInfoTask = ((PackageStateFactory) gateProvider).get();
		EventDispatcher gateConfig = (EventDispatcher) configProvider.get();
		DatabaseExecutor dbExec = ((DatabaseExecutorProvider) sinkProvider).get();
		app.util.PlaybackSession resp = ((ResponseInfoProvider) executorProvider).get();

		return new NetworkStateTracker(context, packageInfoTask, gateConfig, dbExec, resp);
	}

	public ServiceFactory3(Supplier contextProvider, Supplier gateProvider, Supplier configProvider, Supplier sinkProvider, Supplier executorProvider) {
		this.contextProvider = contextProvider;
		this.gateProvider = gateProvider;
		this.configProvider = configProvider;
		this.sinkProvider = sinkProvider;
		this.executorProvider = executorProvider;
	}
}
