/*
 * Builds a new Bundle2 on each get call from six suppliers, asking each one in turn and casting
 * its result to the matching type. A result of the wrong type ends the call with
 * ClassCastException. Nothing is cached, so every call asks all six suppliers again.
 */
package app.core2;

public final class ChainedSupplier implements Provider3 {

  public final Supplier drProvider;
  public final Supplier xrProvider;
  public final Supplier gsProvider;
  public final Supplier lsProvider;
  public final Supplier ctProvider;
  public final Supplier tuProvider;

  public ChainedSupplier(Supplier drProvider, Supplier xrProvider, Supplier gsProvider, Supplier lsProvider, Supplier ctProvider, Supplier tuProvider) {
    this.drProvider = drProvider;
    this.xrProvider = xrProvider;
    this.gsProvider = gsProvider;
    this.lsProvider = lsProvider;
    this.ctProvider = ctProvider;
    this.tuProvider = tuProvider;
  }

  @Override
  public Object get() {
    return new Bundle2((ClickListenerSet) drProvider.get(), (ImpressionListenerSet) xrProvider.get(), (BundleEventDispatcher) gsProvider.get(), (AnalyticsEventBroadcaster) lsProvider.get(), (ClockSource) ctProvider.get(), (ListenerSet2) tuProvider.get());
  }
}
