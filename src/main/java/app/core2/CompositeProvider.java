/*
 * Assembles an AdapterAdLoader from four providers on each get call. Every call therefore builds a
 * new loader from whatever the providers return at that moment.
 */
package app.core2;

public final class CompositeProvider implements Provider3 {
    public final Provider2 taskHandlerProvider;
    public final Provider2 executorProvider;
    public final Provider2 requestHandlerProvider;
    public final Provider2 templateResolverProvider;

    public CompositeProvider(Provider2 taskHandlerProvider, Provider2 executorProvider,
                             Provider2 requestHandlerProvider, Provider2 templateResolverProvider) {
        this.taskHandlerProvider = taskHandlerProvider;
        this.executorProvider = executorProvider;
        this.requestHandlerProvider = requestHandlerProvider;
        this.templateResolverProvider = templateResolverProvider;
    }

    @Override
    public final Object get() {
        ScheduledTaskHandler2 taskHandler = (ScheduledTaskHandler2) this.taskHandlerProvider.get();
        ListeningExecutorService executorService = (ListeningExecutorService) this.executorProvider.get();
        // The last two providers are cast to AcFactory and ConfigSourceAdapter and called through
        // their typed get, so any other Provider2 there fails with ClassCastException. The loader
        // takes the template resolver before the request handler, which is the reverse of the
        // constructor order.
        RequestHandler requestHandler = ((AcFactory) this.requestHandlerProvider).get();
        TemplateResolver templateResolver = ((ConfigSourceAdapter) this.templateResolverProvider).get();
        return new AdapterAdLoader(taskHandler, executorService, templateResolver, requestHandler);
    }
}
