/*
 * Singleton supplier built at class load around a ConfigLoader over FeatureFlags4, wrapped by
 * StringDecoder.memoize. get casts the delegate's result to BooleanFlag4.
 */
package app.expr;

import app.util.StringDecoder;

public final class MetricsHolderB implements Supplier {

  public static final MetricsHolderB INSTANCE;

  public final Supplier delegate;

  public MetricsHolderB() {
    FeatureFlags4 flagsResponse = new FeatureFlags4();
    ConfigLoader aadTracker = new ConfigLoader(flagsResponse);
    this.delegate = StringDecoder.memoize(aadTracker);
  }

  @Override
  public final Object get() {
    return (BooleanFlag4) this.delegate.get();
  }

  static {
    MetricsHolderB metricsHolderB = new MetricsHolderB();
    INSTANCE = metricsHolderB;
  }
}
