/*
 * Builds a new AdapterAdLoader on every get from four suppliers, which give a scheduled-task
 * handler, an executor, a dispatcher and a template resolver. Nothing is cached, so each call
 * yields a separate loader.
 */
package app.core2;

public final class CompositeProvider2 implements Provider3 {
    public final Supplier configProvider;
    public final Supplier sessionProvider;
    public final Supplier settingsProvider;
    public final Supplier extrasProvider;

  public CompositeProvider2(Supplier o, Supplier o2, Supplier o3, Supplier o4) {
    configProvider = o;
    sessionProvider = o2;
    settingsProvider = o3;
    extrasProvider = o4;
  }

  @Override
  public Object get() {
    ScheduledTaskHandler2 handler = ((ScheduledTaskHandler2) configProvider.get());
    ListeningExecutorService executor = (ListeningExecutorService) sessionProvider.get();
    // The third and fourth suppliers are cast to DispatcherProvider and ConfigSourceAdapter before
    // get is called, so they must be of those types.
    AdRequestDispatcher dispatcher = (AdRequestDispatcher)
            ((DispatcherProvider)  settingsProvider).get();
    TemplateResolver resolver = (TemplateResolver)
            ((ConfigSourceAdapter)  extrasProvider).get();
    // The constructor takes the resolver before the dispatcher, which is the reverse of the
    // supplier order.
    return new AdapterAdLoader(handler, executor, resolver, dispatcher);
  }
}
