/*
 * Builds a ProviderSnapshot from the map in mapSource, the default background executor and a
 * wrapped set from setSource. get() casts mapSource to UnmodifiableMapHolder and setSource to a
 * ProviderWrapper over a SetMerger, so the Suppliers given to the constructor must be those types.
 */
package app.core2;

import java.util.Map;
import java.util.Set;

public final class SnapshotProvider implements Provider3 {

  public final Supplier scheduler;

  public final Supplier mapSource;

  public final Supplier setSource;

  @Override
  public final ProviderSnapshot get() {
   Map map1 = ((UnmodifiableMapHolder) this.mapSource).unmodifiableMap;
   ListeningExecutorService temp = BackgroundExecutors.defaultCache;
   CodecUtil.checkNotNull(temp);
   Set set1 =  ((SetMerger) ((ProviderWrapper) this.setSource).provider).get();
   return new ProviderSnapshot(map1, temp, new ImmutableSetWrapper(set1));
  }

  public SnapshotProvider(Supplier map,Supplier set) {
   SingletonProvider scheduler = app.inject.ProviderDefaults.BACKGROUND;
   mapSource = map;
   this.scheduler = scheduler;
   setSource = set;
  }
}
