package ads.clicks;

import app.core2.BackgroundExecutors;
import app.core2.Cache;
import app.core2.CodecUtil;
import app.core2.ExecutorServiceFactory;
import app.core2.Provider2;
import app.core2.Supplier2;

import providers.ProviderDefaults;

public final class InstanceProvider implements Supplier2 {

    public final Provider2 delegate;
    public final Provider2 executor;

    public InstanceProvider(Provider2 delegate) {
        this.executor = ProviderDefaults.executorProvider;
        this.delegate = delegate;
    }

    @Override
    public Object create() {
        Cache cache = BackgroundExecutors.shared;
        CodecUtil.checkNotNull(cache);

        return new SignalsFunction(cache, ((ExecutorServiceFactory) delegate).create());
    }

}
