/*
 * Holds the context, configuration, logger, queue, table name and global settings store that
 * database work needs. Its static helper writes the largest event duration into the database.
 */
package app.core2;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import ads.webview.AdServices;
import app.remote2.SetProviderFactory;
import app.stringtable.MessageBuilder;
import app.util.SettingsStore;

public final class DatabaseUpdater {
   public final Context context;
   public final ResultHandler2 queue;
   public final FileLogger logger;
   public final SettingsStore settings;
   public final AdConfig config;
   public final String tableName;

   /**
    * Scans the events for those of kind 2 and keeps the largest duration. For example, kind-2
    * durations of 5 and 12 and a kind-1 duration of 30 give 12.
    */
   public static final void updateMaxTimestamp(SQLiteDatabase database, ArrayList events) {
      long maxDuration = 0L;
      int i = 0;

      for(int size = events.size(); i < size; ++i) {
         EventProto event = (EventProto)events.get(i);
         if(event.getKind() == 2 && event.getDurationMs() > maxDuration) {
            maxDuration = event.getDurationMs();
         }
      }

      // A result of 0 means no kind-2 event had a positive duration, so no update is issued.
      if(maxDuration != 0L) {
         ContentValues values = new ContentValues();
         // The helper puts maxDuration into values and returns the table name that the update
         // targets.
         String table = SetProviderFactory.putLongAndBuildKey(maxDuration, values, MessageBuilder.build("", ""), "", "");
         // A null argument array means the where clause is used exactly as built.
         database.update(table, values, MessageBuilder.build("", ""), (String[])null);
      }
   }

   public DatabaseUpdater(Context context, AdConfig config, FileLogger logger, ListeningExecutorService executor, String tableName, ResultHandler2 queue) {
      this.context = context;
      this.config = config;
      this.logger = logger;
      this.tableName = tableName;
      this.queue = queue;
      // The settings store comes from the global AdServices instance, so that instance must be set
      // up before this constructor runs.
      this.settings = (SettingsStore)AdServices.instance.runtime.getSettingsStore();
   }
}
