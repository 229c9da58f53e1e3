/*
 * Builds a new ContextExecutor on each get from the supplied Context and the shared
 * BackgroundExecutors.DEFAULT_CACHE. The text supplier is invoked first and its value is
 * discarded. The cache is checked with NullChecks.requireProvided before use.
 */
package app.core2;

import android.content.Context;

public final class ContextFactory3
    implements Provider3 {

  @Override
  public final Object get() {
    Context context = ((ContextProvider5) this.contextProvider).getContext();
    ((TextSupplier) this.textSupplier).getText();
    ListeningExecutorService cache = BackgroundExecutors.DEFAULT_CACHE;
    NullChecks.requireProvided(cache);
    return new ContextExecutor(context, cache);
  }

  public final Supplier contextProvider;
  public final Supplier textSupplier;

  public ContextFactory3(Supplier contextProvider, Supplier textSupplier) {
    super();
    this.contextProvider = contextProvider;
    this.textSupplier = textSupplier;
  }
}
