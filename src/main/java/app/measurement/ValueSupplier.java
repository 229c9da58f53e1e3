package app.measurement;

import expr.MetricsFlags;

public final class ValueSupplier implements ValueSupplier2 {
   public static final ValueSupplier INSTANCE = new ValueSupplier();

   @Override
   public final Object get2() {
      // reading the registry field makes sure its class is initialized
      DeferredValue shortTimeout = ConfigRegistry.shortTimeoutMs;
      return MetricsFlags.INSTANCE.get().value();
   }
}
