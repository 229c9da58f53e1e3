/*
 * Process-wide supplier of ServiceInterface, built at class load from a ConfigLoader backed by
 * FlagsConfig. get delegates to the wrapped supplier, and connect calls reset on the instance it
 * returns.
 */
package app.expr;

import stringtable.StringDecoder;

public final class ServiceHolder implements Supplier<ServiceInterface> {
  public static final ServiceHolder INSTANCE;
  public final Supplier<ServiceInterface> delegate;

  public ServiceHolder() {
    FlagsConfig defaults = new FlagsConfig();
    ConfigLoader contexts = new ConfigLoader(defaults);
    delegate = StringDecoder.create(contexts);
  }

  public static void connect() {
    INSTANCE.get().reset();
  }

  @Override
  public ServiceInterface get() {
    return delegate.get();
  }

  static {
    INSTANCE = new ServiceHolder();
  }
}
