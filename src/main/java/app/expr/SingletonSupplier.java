/*
 * Process-wide holder of a supplier that produces a SessionListener through ConfigLoader, wrapped
 * by StringDecoder.memoize. initialize fetches the listener from the shared instance and calls
 * onStart on it.
 */
package app.expr;

import app.text.StringDecoder;

public final class SingletonSupplier implements Supplier {
  public static final SingletonSupplier INSTANCE = new SingletonSupplier();

  public final Supplier supplier =
      StringDecoder.memoize(new ConfigLoader(new BooleanFlag()));

  public SingletonSupplier() {}

  @Override
  public final SessionListener get() {
    return (SessionListener) this.supplier.get();
  }

  public static void initialize() {
    INSTANCE.get().onStart();
  }
}
