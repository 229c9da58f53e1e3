/*
 * Provider whose get() result depends on the selector fixed at construction. Selector 0 yields a
 * ViewTracker3, and any other value yields a SourceHolder on the shared background executor.
 */
package app.core2;

import android.content.Context;

public final class ComponentFactory6 implements Provider3 {

  public final Provider2 contextProvider;
  public final Provider2 setProvider;
  public final Provider2 serviceProvider;
  public final int selector;

  public ComponentFactory6(Provider2 contextProvider, Provider2 setProvider, Provider2 serviceProvider, int selector) {
    this.selector = selector;
    this.contextProvider = contextProvider;
    this.setProvider = setProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public final Object get() {
    switch (selector) {
      case 0:
        // In this branch serviceProvider must be a SessionProvider, while the default branch casts
        // it to TextSupplier. A given instance therefore suits only one selector.
        return new ViewTracker3((Context) contextProvider.get(), ((SetMerger) setProvider).get(), ((SessionProvider) serviceProvider).getConfig());
      default:
        ListeningExecutorService cache = BackgroundExecutors.cache;
        CodecUtil.checkNotNull(cache);
        ((TextSupplier) serviceProvider).getText();
        return new SourceHolder(cache);
    }
  }
}
