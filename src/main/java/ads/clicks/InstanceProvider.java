/*
 * Builds a new SignalsFunction on each create() call from the shared background executor and the
 * function taken from the delegate.
 */
package ads.clicks;

import app.core2.BackgroundExecutors;
import app.core2.ListeningExecutorService;
import app.core2.CodecUtil;
import ads.internal.ClickEventFunctionProvider;
import app.core2.Provider2;
import app.core2.ObjectFactory;

import app.inject.ProviderDefaults;

public final class InstanceProvider implements ObjectFactory {

    public final Provider2 delegate;
    public final Provider2 executor;

    public InstanceProvider(Provider2 delegate) {
        this.executor = ProviderDefaults.executorProvider;
        this.delegate = delegate;
    }

    @Override
    public Object create() {
        ListeningExecutorService cache = BackgroundExecutors.shared;
        CodecUtil.checkNotNull(cache);

        // The delegate must be a ClickEventFunctionProvider; any other Provider2 fails this cast.
        return new SignalsFunction(cache, ((ClickEventFunctionProvider) delegate).get());
    }

}
