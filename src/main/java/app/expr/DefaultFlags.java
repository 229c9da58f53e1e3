/*
 * Shared supplier of a BooleanValue2 that forwards to a Support.memoize wrapper around a
 * ConfigLoader, which reads through a RemoteFlagReader created once for INSTANCE.
 */
package app.expr;

import app.util.Support;

public final class DefaultFlags implements Supplier {
  public static final DefaultFlags INSTANCE = new DefaultFlags();
  public final Supplier delegate;

  public DefaultFlags() {
    RemoteFlagReader remoteFlagReader = new RemoteFlagReader();
    ConfigLoader flagSnapshotLoader =
            new ConfigLoader(remoteFlagReader);
    this.delegate = Support.memoize(flagSnapshotLoader);
  }

  @Override
  public final Object get() {
    return (BooleanValue2)this.delegate.get();
  }
}
