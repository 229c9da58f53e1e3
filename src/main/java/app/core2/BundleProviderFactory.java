/*
 * Provider whose get() builds a fresh AppInfoFetchTask from the PeriodicFetcher supplied by the
 * source. The source must be a ContextProvider.
 */
package app.core2;

public final class BundleProviderFactory implements Provider3 {
  public final Supplier source;

  public BundleProviderFactory(Supplier source) {
    this.source = source;
  }

  @Override
  public final AppInfoFetchTask get() {
    PeriodicFetcher writer = ((ContextProvider)source).get();
    return new AppInfoFetchTask(writer, 0);
  }
}
