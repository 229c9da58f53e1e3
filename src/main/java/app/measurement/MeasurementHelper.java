/*
 * ServiceHelper subclass that adds nothing; it only binds to the given EventProcessor.
 */
package app.measurement;

public final class MeasurementHelper extends ServiceHelper 
{
  public MeasurementHelper (final EventProcessor host)
  {
    super (host);
  }
}
