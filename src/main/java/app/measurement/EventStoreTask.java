/*
 * Runnable that turns a package's parameter bundle into a serialized EventBundleData message and
 * stores it in the database, keyed by the package name. On the store's worker thread, it first
 * filters a copy of the bundle the same way the EventParams bundle constructor does. It then adds
 * one EventParam per remaining key, using ProtoParser.setProtoValue, and logs the byte size.
 * Finally, it inserts the package name and bytes with CONFLICT_REPLACE.
 */
package app.measurement;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;

import app.base.Preconditions;
import app.expr.EventBundleData;
import app.expr.EventParam;
import app.expr.ItemListBuilder;
import app.expr.EventParamBuilder;
import app.strings.StringDecoder;

import java.util.Iterator;

public final class EventStoreTask implements Runnable 
{
  public final MeasurementService owner;
  public final Bundle params;
  public final String packageName;

  public EventStoreTask (final MeasurementService owner, final String str, final Bundle bundle)
  {
    this.owner = owner;
    this.packageName = str;
    this.params = bundle;
  }

  @Override
  public final void run ()
  {
    final MeasurementService service = this.owner;
    final String str = this.packageName;
    final Bundle bundle = this.params;
    final AppDataStore database = service.appMeasurement.database;
    EventProcessor.requireInitialized (database);
    // The store must be on its worker thread and initialized before any database access.
    database.checkOnWorkerThread ();
    database.checkInitialized ();
    final MeasurementManager manager = database.context;
    final String str2 = StringDecoder.decode ("", "");
    Preconditions.checkNotEmpty (str);
    Preconditions.checkNotEmpty (str2);
    TextUtils.isEmpty ("");
    EventParams2 params;
    // A null or empty bundle gives an empty parameter set, which is still serialized and stored.
    if (bundle != null && !bundle.isEmpty ())
    {
      // Removal happens on a copy, so the caller's bundle is unchanged.
      final Bundle bundle2 = new Bundle (bundle);
      final Iterator <String> iterator = bundle2.keySet ().iterator ();
      while (iterator.hasNext ())
      {
        final String str3 = iterator.next ();
        if (str3 == null)
        {
          manager.getLogger().errorLogger.logMessage (StringDecoder.decode ("", ""));
          iterator.remove ();
        }
        else
        {
          // A value that normalizes to null is dropped with a warning; otherwise the normalized
          // value is written back under its key.
          final Object obj = manager.getUtils ().normalizeEventParam (str3, bundle2.get (str3));
          if (obj == null)
          {
            manager.getLogger().warnLogger.logWithArg (StringDecoder.decode ("", ""),
              manager.uploader.formatMemberName (str3));
            iterator.remove ();
          }
          else
          {
            manager.getUtils ().putTypedValue (bundle2, str3, obj);
          }
        }
      }
      params = new EventParams2 (bundle2);
    }
    else
    {
      params = new EventParams2 (new Bundle ());
    }
    final ProtoParser utils = database.host.settings;
    EventProcessor.requireInitialized (utils);
    final ItemListBuilder bundleBuilder = EventBundleData.newBuilder ();
    bundleBuilder.ensureMutable ();
    // The message's timestamp field is always 0 here.
    EventBundleData.setTimestamp ((EventBundleData) bundleBuilder.instance, 0L);
    for (final String key : params.bundle.keySet ())
    {
      final EventParamBuilder paramBuilder = EventParam.newBuilder ();
      paramBuilder.setName (key);
      final Object obj2 = params.getValue (key);
      Preconditions.checkNotNull (obj2);
      // setProtoValue picks the typed field for each parameter value on the builder before it is
      // merged into the bundle message.
      utils.setProtoValue (paramBuilder, obj2);
      bundleBuilder.mergeItem (paramBuilder);
    }
    final byte[] bytes = ((EventBundleData) bundleBuilder.build ()).toByteArray ();
    manager.getLogger().verboseLogger.logWithTwoArgs (StringDecoder.decode ("", ""),
      manager.uploader.formatClassName (str), bytes.length);
    final ContentValues contentValues = new ContentValues ();
    contentValues.put (StringDecoder.decode ("", ""), str);
    contentValues.put (StringDecoder.decode ("", ""), bytes);
    try
    {
      // insertWithOnConflict returns -1 on failure, which is logged; a SQLiteException is also
      // only logged, so neither reaches the caller.
      if (database.getDatabase ().insertWithOnConflict (StringDecoder.decode ("", ""), null,
        contentValues, SQLiteDatabase.CONFLICT_REPLACE) == -1)
      {
        manager.getLogger().errorLogger.logWithArg (StringDecoder.decode ("", ""), Logger2.wrapKey (str));
      }
    }
    catch (final SQLiteException e)
    {
      manager.getLogger().errorLogger.logWithTwoArgs (StringDecoder.decode ("", ""),
        Logger2.wrapKey (str), e);
    }
  }
}
