/*
 * Chooses where a load starts: the memory cache when it is enabled, otherwise the disk cache when
 * that is enabled, otherwise the network. A null cache config goes straight to the network.
 */
package com.bytedance.sdk.component.load.step;

import com.bytedance.sdk.component.image.CacheConfig;
import com.bytedance.sdk.component.image.core.RequestTask;

public class CacheTypeRouterStep extends BaseStep {

   @Override
   public void run(RequestTask task) {
      CacheConfig cacheConfig = task.getCacheConfig();
      if (cacheConfig != null) {
         // Memory wins even when disk caching is also enabled, because MemoryCacheReadStep falls
         // through to the local and disk steps on a miss.
         if (cacheConfig.isMemoryCacheEnabled()) {
            task.nextStep(new MemoryCacheReadStep());
            return;
         } else if (cacheConfig.isDiskCacheEnabled()) {
            task.nextStep(new DiskCacheReadStep());
            return;
         }
      }

      task.nextStep(new NetworkFetchStep());
   }

   @Override
   public String getName() {
      return stringtable.StringDecoder.decode("", "");
   }
}
