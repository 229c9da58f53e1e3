/*
 * Checks the decoded bitmap cache first and falls back to the byte cache chain on a miss. A hit is
 * returned directly as a non-cacheable result with no response headers.
 */
package com.bytedance.sdk.component.load.step;

import com.bytedance.sdk.component.image.CacheStrategy;
import com.bytedance.sdk.component.image.core.RequestTask;

public class MemoryCacheReadStep extends BaseStep {

   @Override
   public void run(RequestTask task) {
      CacheStrategy strategy = task.getCacheStrategy();
      Object obj = null;
      // RAW requests want encoded bytes, so they skip the bitmap cache and always go on to
      // LocalCacheStep.
      if (strategy == CacheStrategy.AUTO || strategy == CacheStrategy.BITMAP) {
         obj = task.getDispatcher().getBitmapCache(task.getCacheConfig()).get(task.getMemoryCacheKey());
      }

      if (obj == null) {
         task.nextStep(new LocalCacheStep());
      } else {
         task.nextStep(new ResultStep<>(obj, null, false));
      }
   }

   @Override
   public String getName() {
      return stringtable.StringDecoder.decode("", "");
   }
}
