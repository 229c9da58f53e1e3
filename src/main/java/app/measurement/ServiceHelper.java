/*
 * Base component bound to an EventProcessor: it passes the processor's appContext to
 * AnalyticsComponent and keeps the processor as host for subclasses.
 */
package app.measurement;

public class ServiceHelper extends AnalyticsComponent 
{
  public ServiceHelper (final EventProcessor host)
  {
    super (host.appContext);
    this.host = host;
  }

  public final EventProcessor host;
}
