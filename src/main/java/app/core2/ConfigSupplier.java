/*
 * Each get call wraps the source's current Config in a new LifecycleDelegate.
 */
package app.core2;

public final class ConfigSupplier implements Provider3 {

  public final Supplier source;

  public ConfigSupplier(Supplier source) {
    this.source = source;
  }

  @Override
  public Object get() {
    return new LifecycleDelegate((Config) source.get());
  }
}
