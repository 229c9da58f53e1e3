package app.measurement;

import app.expr.MetricsHolderA;

public final class TwoCountSupplier implements ValueSupplier2 
{
  public static final TwoCountSupplier INSTANCE = new TwoCountSupplier ();

  @Override
  public final Object get2 ()
  {
    // reads the registry's flag store; the value itself is unused
    final FlagStore flagStore = ConfigRegistry.flagStore;
    return Integer.valueOf ((int) MetricsHolderA.INSTANCE.get ().twoCount ());
  }
}
