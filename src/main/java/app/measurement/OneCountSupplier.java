package app.measurement;

import app.expr.MetricsHolderA;

public final class OneCountSupplier implements ValueSupplier2 
{
  public static final OneCountSupplier INSTANCE = new OneCountSupplier ();

  @Override
  public final Object get2 ()
  {
    // reads the registry's flag store; the value itself is unused
    final FlagStore flagStore = ConfigRegistry.flagStore;
    return Integer.valueOf ((int) MetricsHolderA.INSTANCE.get ().oneCount ());
  }
}
