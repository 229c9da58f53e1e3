/*
 * Each get builds a new object from three suppliers, read at call time rather than at
 * construction. Kind 0 builds AsyncDeps, and any other kind builds TimingListener.
 */
package app.core2;

import java.util.concurrent.Executor;

import app.time.Clock;

public final class ProviderFactory3 implements Provider3 {
  public final int kind;

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return new AsyncDeps(
            (Executor) first.get(),
            (DataStore) second.get(),
            (ViewTracker3) third.get());
      default:
        return new TimingListener(
            (ParamsBuilder) first.get(),
            ((SetMerger) second).get(),
            (Clock) third.get());
    }
  }

  public final Supplier first;
  public final Supplier second;
  public final Supplier third;

  public ProviderFactory3(Supplier f, Supplier s, Supplier t, int kind) {
    this.kind = kind;
    first = f;
    second = s;
    third = t;
  }
}
