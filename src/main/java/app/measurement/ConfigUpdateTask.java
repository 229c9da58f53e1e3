/*
 * Runnable that applies a ConditionalPropertyParcel to the service's EventProcessor once the
 * processor is ready. It looks up an upload configuration by the parcel's name. A null trigger
 * event value clears the property, and any other value sets it. When no configuration exists for
 * that name, neither call is made.
 */
package app.measurement;

import app.base.Preconditions;

import java.util.Objects;

public final class ConfigUpdateTask implements Runnable 
{
  public final MeasurementService owner;
  public final ConditionalPropertyParcel config;

  public ConfigUpdateTask (final MeasurementService owner, final ConditionalPropertyParcel conditionalPropertyParcel)
  {
    this.owner = owner;
    this.config = conditionalPropertyParcel;
  }

  @Override
  public final void run ()
  {
    final MeasurementService service = this.owner;
    final EventProcessor appMeasurement = service.appMeasurement;
    appMeasurement.requireReady ();
    // The null check on the trigger value picks the branch. Both branches require a non-null
    // parcel name and a non-null lookup result before acting.
    if (this.config.triggerEvent.getValue () == null)
    {
      final EventProcessor processor = service.appMeasurement;
      final ConditionalPropertyParcel conditionalPropertyParcel = this.config;
      Objects.requireNonNull (processor);
      final String str = conditionalPropertyParcel.name;
      Preconditions.checkNotNull (str);
      final ConditionalUserProperty property = processor.buildUploadConfig (str);
      if (property != null)
      {
        processor.clearConditionalProperty (conditionalPropertyParcel, property);
      }
    }
    else
    {
      final EventProcessor processor2 = service.appMeasurement;
      final ConditionalPropertyParcel conditionalPropertyParcel2 = this.config;
      Objects.requireNonNull (processor2);
      final String str2 = conditionalPropertyParcel2.name;
      Preconditions.checkNotNull (str2);
      final ConditionalUserProperty property2 = processor2.buildUploadConfig (str2);
      if (property2 != null)
      {
        processor2.setConditionalProperty (conditionalPropertyParcel2, property2);
      }
    }
  }
}
