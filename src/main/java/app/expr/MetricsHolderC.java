/*
 * Singleton supplier built at class load around a ConfigLoader over EnabledFlags, wrapped by
 * StringDecoder.memoize. get casts each delegate result to BooleanFlag3 before returning it.
 */
package app.expr;

import app.util.StringDecoder;

public final class MetricsHolderC implements Supplier {

  public final Supplier delegate;

  public static final MetricsHolderC INSTANCE;

  public MetricsHolderC() {
    EnabledFlags previousNetworkConfig = new EnabledFlags();
    ConfigLoader aadTracker = new ConfigLoader(previousNetworkConfig);
    this.delegate = StringDecoder.memoize(aadTracker);
  }

  @Override
  public final Object get() {
    return (BooleanFlag3) this.delegate.get();
  }

  static {
    MetricsHolderC metricsHolderC = new MetricsHolderC();
    INSTANCE = metricsHolderC;
  }
}
