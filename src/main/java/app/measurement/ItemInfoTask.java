/*
 * Collects what is known about one package into a map when run as a Callable. It looks up that
 * package's session record in the host database, then puts in a fixed entry, the package name and
 * a constant number. Only when a record exists does it add the record's app id and two timestamps.
 */
package app.measurement;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class ItemInfoTask implements Callable {
   public final String packageName;
   public final SqliteConfigStore configStore;

   public ItemInfoTask(SqliteConfigStore configStore, String packageName) {
      this.configStore = configStore;
      this.packageName = packageName;
   }

   @Override
   public final Object call() {
      AppDataStore database = this.configStore.host.database;
      EventProcessor.requireInitialized(database);
      AppSessionRecord record = database.getSessionRecord(this.packageName);
      HashMap map = new HashMap();
      map.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
      map.put(StringTable.StringDecoder.decode("", ""), this.packageName);
      this.configStore.manager.measurementHelper.requireContext();
      map.put(StringTable.StringDecoder.decode("", ""), 74029L);
      // Without a session record, the map holds only the three entries above.
      if (record != null) {
         String appId = record.getGaAppId();
         if (appId != null) {
            map.put(StringTable.StringDecoder.decode("", ""), appId);
         }

         map.put(StringTable.StringDecoder.decode("", ""), record.getLastActivityTime());
         map.put(StringTable.StringDecoder.decode("", ""), record.getLastSessionTime());
      }

      return map;
   }
}
