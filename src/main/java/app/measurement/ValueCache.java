/*
 * Supplies the ActionExecutor for a config name from SqliteConfigStore on the worker thread. If
 * the store has a cached config, a either registers callbacks from it or loads it. It then reads
 * the name from a snapshot of the store's callbacks map. A name without a cached config yields
 * null.
 */
package app.measurement;

import app.expr.ActionExecutor;
import app.expr.ConsentSettings;
import app.strings.StringDecoder;

import java.util.LinkedHashMap;

public final class ValueCache extends s.e_2 {
   public final SqliteConfigStore store;

   @Override
   public final Object a(Object key) {
      String name = (String)key;
      v7.m_2.e(name);
      SqliteConfigStore configStore = this.store;
      configStore.checkOnWorkerThread();
      v7.m_2.e(name);
      ActionExecutor result = null;
      if (configStore.hasCachedConfig(name)) {
         // A key present with a null value counts as missing and falls through to ensureLoaded.
         if (configStore.protoConfigs.containsKey(name) && configStore.protoConfigs.getOrDefault(name, null) != null) {
            configStore.registerCallbacks(name, (ConsentSettings)configStore.protoConfigs.getOrDefault(name, null));
         } else {
            configStore.ensureLoaded(name);
         }

         s.e_2 callbacks = configStore.callbacks;
         LinkedHashMap snapshot;
         // copy the cache contents while holding its lock
         synchronized(callbacks) {
            snapshot = new LinkedHashMap<>(callbacks.map);
         }

         result = (ActionExecutor)snapshot.get(name);
      }

      return result;
   }

   public ValueCache(SqliteConfigStore store) {
      super(20);
      this.store = store;
   }
}
