/*
 * Builds one of three objects, chosen by the selector fixed at construction: 0 gives a
 * ConfigResolver, 1 an AdapterAdLoader, and any other value a RequestHandler3. Each get() reads
 * its four injected providers afresh and builds a new object. Every branch casts the providers to
 * its own types, so the providers passed to the constructor must match the selector, or get()
 * throws ClassCastException.
 */
package app.core2;

import android.content.Context;

public final class MultiProvider implements Provider3 {
    public final Provider2 firstProvider;
    public final Provider2 secondProvider;
    public final Provider2 thirdProvider;
    public final Provider2 fourthProvider;
    public final int selector;

    public MultiProvider(Provider2 firstProvider, Provider2 secondProvider, Provider2 thirdProvider, Provider2 fourthProvider, int idx) {
        this.selector = idx;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        switch (this.selector){
            case 0:
                // Case 0 reads values through typed accessors rather than get(), and takes the
                // second provider's config from its source field.
                Context context = ((ContextProvider5) this.firstProvider).getContext();
                Config config = ((ValueSupplier3) this.secondProvider).source.config;
                RemoteConfig2 session = ((SessionProvider) this.thirdProvider).getSession();
                AdConfig adConfig = ((ValueSupplier5) this.fourthProvider).getValue();
                return new ConfigResolver(context, config, session, adConfig);
            case 1:
                ScheduledTaskHandler2 taskHandler = (ScheduledTaskHandler2)this.firstProvider.get();
                ListeningExecutorService executorService = (ListeningExecutorService)this.secondProvider.get();
                RequestHandler requestHandler = ((AcFactory)this.thirdProvider).get();
                TemplateResolver templateResolver = ((ConfigSourceAdapter)this.fourthProvider).get();
                // The constructor takes the template resolver before the request handler, the
                // reverse of the order the providers come in.
                return new AdapterAdLoader(taskHandler, executorService, templateResolver, requestHandler);
            default:
                AdsRuntime runtime = (AdsRuntime)this.firstProvider.get();
                SourceHandle handle = ((SourceHolder2)this.secondProvider).source;
                RequestData resultValue = ((LazyResultProvider)this.thirdProvider).load();
                Holder holder = ((ProviderWrapper2)this.fourthProvider).holder;
                return new RequestHandler3(runtime, handle, resultValue, holder);
        }
    }
}
