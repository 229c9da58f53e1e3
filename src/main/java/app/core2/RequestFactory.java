/*
 * Assembles a new AdapterAdLoader on each get from four suppliers: a loader config, a listening
 * executor, a native ad loader and a template resolver.
 */
package app.core2;

public final class RequestFactory
    implements Provider3 {

  @Override
  public final Object get() {
    ScheduledTaskHandler2 config = (ScheduledTaskHandler2) this.loaderConfigSupplier.get();
    ListeningExecutorService executor = (ListeningExecutorService) this.executorSupplier.get();
    NativeAdLoader nativeLoader = ((NativeAdLoaderFactory) this.nativeAdSupplier).get();
    TemplateResolver resolver = ((ConfigSourceAdapter) this.configSupplier).get();
    // Suppliers are read in field order, but the resolver is passed third and the native loader
    // fourth.
    return new AdapterAdLoader(config, executor, resolver, nativeLoader);
  }

  public final Supplier loaderConfigSupplier;
  public final Supplier executorSupplier;
  public final Supplier nativeAdSupplier;
  public final Supplier configSupplier;

  public RequestFactory(Supplier loaderConfigSupplier, Supplier executorSupplier, Supplier nativeAdSupplier, Supplier configSupplier) {
    super();
    this.loaderConfigSupplier = loaderConfigSupplier;
    this.executorSupplier = executorSupplier;
    this.nativeAdSupplier = nativeAdSupplier;
    this.configSupplier = configSupplier;
  }
}
