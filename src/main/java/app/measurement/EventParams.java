/*
 * Immutable event record with name, app id, origin, two timestamps and an EventParams2 wrapper for
 * the parameters. The Bundle constructor copies the caller's bundle and filters it through the
 * manager's utilities. The second constructor takes a ready-made EventParams2, and withTimestamp
 * uses it to derive a copy with a new previous timestamp.
 */
package app.measurement;

import android.os.Bundle;
import android.text.TextUtils;

import app.base.Preconditions;
import app.strings.StringDecoder;

import java.util.Iterator;

public final class EventParams 
{
  public final String name;
  public final EventParams2 params;
  public final long previousTimestamp;
  public final long timestamp;
  public final String origin;
  public final String appId;

  public EventParams (final MeasurementManager appMeasurement, final String name, final String appId, final String origin, final long timestamp, final Bundle bundle)
  {
    Bundle bundle1;

    Preconditions.checkNotEmpty (appId);
    Preconditions.checkNotEmpty (origin);
    this.appId = appId;
    this.origin = origin;
    // A null or empty name is stored as null.
    if (TextUtils.isEmpty (name))
    {
      this.name = null;
    }
    else
    {
      this.name = name;
    }
    this.timestamp = timestamp;
    // Records built from a bundle always start with previousTimestamp 0.
    this.previousTimestamp = 0;
    if (!bundle.isEmpty ())
    {
      // Filtering works on a copy, so removing keys during iteration leaves the caller's bundle
      // unchanged.
      final Bundle bundle2 = new Bundle (bundle);
      final Iterator <String> iterator = bundle2.keySet ().iterator ();
      while (iterator.hasNext ())
      {
        final String str = iterator.next ();
        // Null keys are logged and dropped.
        if (str == null)
        {
          appMeasurement.getLogger().errorLogger.logMessage (StringDecoder.decode ("", ""));
          iterator.remove ();
        }
        else
        {
          // A null result from normalizeEventParam drops the key with a warning; otherwise the
          // normalized value replaces the original under the same key.
          final Object obj = appMeasurement.getUtils ().normalizeEventParam (str, bundle2.get (str));
          if (obj == null)
          {
            appMeasurement.getLogger().warnLogger.logWithArg (StringDecoder.decode ("", ""),
              appMeasurement.uploader.formatMemberName (str));
            iterator.remove ();
          }
          else
          {
            appMeasurement.getUtils ().putTypedValue (bundle2, str, obj);
          }
        }
      }
      bundle1 = bundle2;
    }
    else
    {
      bundle1 = new Bundle ();
    }
    this.params = new EventParams2 (bundle1);
  }

  public EventParams (final MeasurementManager appMeasurement, final String name, final String appId, final String origin, final long timestamp, final long previousTimestamp, final EventParams2 params)
  {
    Preconditions.checkNotEmpty (appId);
    Preconditions.checkNotEmpty (origin);
    Preconditions.checkNotNull (params);
    this.appId = appId;
    this.origin = origin;
    if (TextUtils.isEmpty (name))
    {
      this.name = null;
    }
    else
    {
      this.name = name;
    }
    this.timestamp = timestamp;
    this.previousTimestamp = previousTimestamp;
    // Only warns: for example, previous 2000 and timestamp 1500 logs a warning, but both values
    // are stored as given.
    if (previousTimestamp != 0 && previousTimestamp > timestamp)
    {
      appMeasurement.getLogger().warnLogger.logWithTwoArgs (StringDecoder.decode ("", ""),
        Logger2.wrapKey (appId), Logger2.wrapKey (origin));
    }
    this.params = params;
  }

  /**
   * Keeps the name, ids, timestamp and the same params instance; only previousTimestamp changes,
   * and the ordering warning is re-checked.
   */
  public final EventParams withTimestamp (final MeasurementManager appMeasurement, final long previousTimestamp)
  {
    return new EventParams (appMeasurement, this.name, this.appId, this.origin, this.timestamp, previousTimestamp, this.params);
  }

  /**
   * Joins appId, origin and the params text with fixed decoded fragments before the final
   * formatting call.
   */
  @Override
  public final String toString ()
  {
    final String appId;
    final String origin;
    final String str;

    appId = this.appId;
    origin = this.origin;
    str = this.params.toString ();
    final StringBuilder sb1 = new StringBuilder ();
    sb1.append (StringDecoder.decode ("", ""));
    sb1.append (appId);
    sb1.append (StringDecoder.decode ("", ""));
    sb1.append (origin);
    sb1.append (StringDecoder.decode ("", ""));
    sb1.append (str);
    return com.applovin.exoplayer2.e.g.s_2.b ("", "", sb1);
  }
}
