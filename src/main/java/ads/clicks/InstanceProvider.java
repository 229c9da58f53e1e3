package ads.clicks;

import app.core2.BackgroundExecutors;
import core.Cache;
import app.core2.CodecUtil;
import app.core2.ExecutorServiceFactory;
import core.Provider2;
import core.Supplier2;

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
