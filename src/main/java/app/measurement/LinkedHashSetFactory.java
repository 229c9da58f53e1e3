package app.measurement;

import app.expr.MetricsHolderA;
import app.core2.ObjectFactory;

import java.util.LinkedHashSet;

public final class LinkedHashSetFactory implements ValueSupplier2, ObjectFactory {
  public static final LinkedHashSetFactory INSTANCE = new LinkedHashSetFactory();

  @Override
  public Object get2() {
    DeferredValue flag = ConfigRegistry.shortTimeoutMs;
    return MetricsHolderA.supplier.get().getValue();
  }

  @Override
  public Object create() {
    return new LinkedHashSet();
  }
}
