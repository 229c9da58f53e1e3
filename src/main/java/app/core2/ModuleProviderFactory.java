/*
 * Provider whose get() builds one of three objects, chosen by type. Type 0 gives a
 * ContextLifecycleHandler from a context and a session, and type 1 gives an AdResponseSerializer
 * from a state manager, a request config and a string. Any other type gives a listener set made
 * from a ContextLifecycleHandler and the shared background executor. Cases 0 and 1 build a new
 * object on each call.
 */
package app.core2;

import android.content.Context;

import java.util.Set;

import app.inject.Preconditions;

public final class ModuleProviderFactory implements Provider3 {
	public final int type;
	public final Object arg;
	public final Provider2 provider;
	public final Provider2 dependency;

	@Override
	public final Object get() {
		switch (type) {
			case 0: {
				Context context = (Context) provider.get();
				RemoteConfig2 remoteConfig = ((SessionProvider)dependency).getSession();
				return new ContextLifecycleHandler(context, remoteConfig);
			}
			case 1: {
				SensorStateManager stateManager = (SensorStateManager) provider.get();
				AdRequestConfig requestConfig = ((ConfigProvider5)dependency).get();
				// For type 1, arg must itself be a Provider2 yielding a String; the two-argument
				// constructor stores a CryptoKeyFactory there instead.
				String value = (String) ((Provider2)arg).get();
				return new AdResponseSerializer(stateManager, requestConfig, value);
			}
			default: {
				ContextLifecycleHandler source = (ContextLifecycleHandler) provider.get();
				ListeningExecutorService cache = BackgroundExecutors.cache;
				CodecUtil.checkNotNull(cache);
				Set set = CryptoKeyFactory.singletonListener(source, cache);
				CodecUtil.checkNotNull(set);
				return set;
			}
		}
	}

	// Always builds the set-providing variant (type 2).
	public ModuleProviderFactory(CryptoKeyFactory factory, Provider2 source) {
		SingletonProvider singleton = Preconditions.defaultProvider;
		this.type = 2;
		this.arg = factory;
		this.provider = source;
		this.dependency = singleton;
	}

	public ModuleProviderFactory(Provider2 provider, Provider2 dependency, Provider2 arg, int type) {
		this.type = type;
		this.provider = provider;
		this.dependency = dependency;
		this.arg = arg;
	}
}
