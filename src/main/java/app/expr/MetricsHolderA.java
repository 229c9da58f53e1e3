/*
 * Singleton created at class load that supplies a MetricsSnapshot. It wraps a ConfigLoader over
 * RemoteFlags with StringDecoder.memoize, and get casts each delegate result to MetricsSnapshot.
 */
package app.expr;

import app.util.StringDecoder;

public final class MetricsHolderA implements Supplier {

  public final Supplier delegate;

  public static final MetricsHolderA INSTANCE;

  public MetricsHolderA() {
    RemoteFlags previouLocaleOverrides = new RemoteFlags();
    ConfigLoader aadTracker = new ConfigLoader(previouLocaleOverrides);
    this.delegate = StringDecoder.memoize(aadTracker);
  }

  @Override
  public final MetricsSnapshot get() {
    return (MetricsSnapshot) this.delegate.get();
  }

  static {
    MetricsHolderA metricsHolderA = new MetricsHolderA();
    INSTANCE = metricsHolderA;
  }
}
