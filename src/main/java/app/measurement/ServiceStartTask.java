/*
 * Delayed task whose only action on execute is to log a warning through the client's logger.
 */
package app.measurement;

import app.strings.StringDecoder;

public final class ServiceStartTask extends DelayedTask2 
{
  public final AnalyticsServiceClient host;

  public ServiceStartTask (final AnalyticsServiceClient host, final AppComponents context)
  {
    super (context);
    this.host = host;
  }

  @Override
  public final void execute ()
  {
    this.host.context.getLogger().warnLogger.logMessage (StringDecoder.decode ("", ""));
  }
}
