package app.expr;

import app.util.StringDecoder;

public final class MetricsHolderB implements Supplier {

  public static final MetricsHolderB INSTANCE;

  public final Supplier delegate;

  public MetricsHolderB() {
    InternalOptions flagsResponse = new InternalOptions();
    AadTracker aadTracker = new AadTracker(flagsResponse);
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
