package app.measurement;

import app.expr.MetricsHolderA;

public final class ZeroCountSupplier implements ValueSupplier2 
{
  public static final ZeroCountSupplier INSTANCE = new ZeroCountSupplier ();

  @Override
  public final Object get2 ()
  {
    // reads the registry's flag store; the value itself is unused
    final FlagStore flagStore = ConfigRegistry.flagStore;
    // The flag read here is unnamed in this build: taken in MetricsSnapshot's declaration order.
    return Integer.valueOf ((int) MetricsHolderA.INSTANCE.get ().getSmallCount ());
  }
}
