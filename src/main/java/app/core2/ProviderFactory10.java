/*
 * Provider that wraps the object from its inner provider in a new ListenerRegistration on the
 * shared background executor. Kind 0 expects an AdTracker and any other kind an
 * AdCompletionHandler.
 */
package app.core2;

public final class ProviderFactory10 implements Provider3 {
	public final int kind;
	public final Object arg;
	public final Provider2 provider;

	@Override
	public final Object get() {
		switch (kind) {
			case 0: {
				AdTracker tracker = (AdTracker) provider.get();
				return new ListenerRegistration(tracker, BackgroundExecutors.executor);
			}
			default: {
				AdCompletionHandler handler = (AdCompletionHandler) provider.get();
				return new ListenerRegistration(handler, BackgroundExecutors.executor);
			}
		}
	}

	public ProviderFactory10(Object arg, Provider2 provider, int kind) {
		this.kind = kind;
		this.arg = arg;
		this.provider = provider;
	}
}
