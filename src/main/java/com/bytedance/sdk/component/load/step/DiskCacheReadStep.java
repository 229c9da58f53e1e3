/*
 * Reads the encoded bytes stored under the task's disk key and passes them on. It falls back to
 * the network when there is no disk cache or nothing is stored under the key.
 */
package com.bytedance.sdk.component.load.step;

import com.bytedance.sdk.component.image.DiskCache;
import com.bytedance.sdk.component.image.core.RequestTask;

public class DiskCacheReadStep extends BaseStep {

   @Override
   public void run(RequestTask task) {
      String key = task.getDiskCacheKey();
      DiskCache diskCache = task.getDispatcher().getDiskCache(task.getCacheConfig());
      if (diskCache == null) {
         task.nextStep(new NetworkFetchStep());
         return;
      }
      byte[] data = (byte[]) diskCache.get(key);
      if (data == null) {
         task.nextStep(new NetworkFetchStep());
      } else {
         // A null response marks the bytes as cached, so a later decode or type failure refetches
         // instead of erroring.
         task.nextStep(new ByteArrayStep(data, null));

         // Copies the hit into the in-memory byte cache under the same key so that LocalCacheStep
         // finds it next time.
         task.getDispatcher().getByteCache(task.getCacheConfig()).put( key, data);
      }
   }

   @Override
   public String getName() {
      return stringtable.StringDecoder.decode("", "");
   }
}
