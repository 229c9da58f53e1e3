package app.measurement;

import app.expr.MetricsHolderA;
import app.core2.ObjectFactory;

import java.util.LinkedHashSet;

public final class LinkedHashSetFactory implements ValueSupplier2, ObjectFactory {
  public static final LinkedHashSetFactory INSTANCE = new LinkedHashSetFactory();

  @Override
  public Object get2() {
    DeferredValue flag = ConfigRegistry.shortTimeoutMs;
    // The flag read here is unnamed in this build: taken in MetricsSnapshot's declaration order.
    return MetricsHolderA.INSTANCE.get().getFileCount();
  }

  @Override
  public Object create() {
    return new LinkedHashSet();
  }
}
