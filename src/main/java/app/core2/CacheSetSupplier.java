/*
 * Builds a set holding either one listener registration or nothing, chosen by a boolean flag read
 * from a shared store. When the flag is set, a context-backed connector feeds a logger, the logger
 * runs a dispatcher keyed by the supplied string, and logger and value map are wrapped in a
 * registration bound to the shared cache executor.
 */
package app.core2;

import android.content.Context;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class CacheSetSupplier implements Provider3 {
  public final Supplier contextProvider;
  public final Supplier mapProvider;
  public final Supplier keySource;

  public CacheSetSupplier(Supplier keySource, Supplier contextProvider, Supplier mapProvider) {
    this.keySource = keySource;
    this.contextProvider = contextProvider;
    this.mapProvider = mapProvider;
  }

  @Override
  public final Object get() {
    // All three suppliers are read before the flag is checked, so each is invoked on every call
    // whichever branch runs.
    String key = (String) this.keySource.get();
    Context context = ((ContextProvider5)this.contextProvider).getContext();
    ListeningExecutorService cache = BackgroundExecutors.cache;
    CodecUtil.checkNotNull(cache);
    Map values = ((MapValues)this.mapProvider).get();
    Set result;
    if (((Boolean) ShaderRepository.instance.store.get(ConstantTable.CACHE_SET_ENABLED)).booleanValue()) {
      ServiceConnector connector = new ServiceConnector(context);
      FileLogger logger = new FileLogger(connector);
      logger.runWithStore(new TaskDispatcher(key, 2));
      LoggerMapping mapping = new LoggerMapping(logger, values);
      ListenerRegistration registration = new ListenerRegistration(mapping, cache);
      result = Collections.singleton(registration);
    } else {
      result = Collections.emptySet();
    }
    CodecUtil.checkNotNull(result);
    return result;
  }
}
