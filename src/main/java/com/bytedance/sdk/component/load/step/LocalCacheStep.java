/*
 * Looks up encoded bytes in the in-memory byte cache by the disk key. A hit goes to ByteArrayStep
 * as cached data, and a miss moves on to the disk cache read.
 */
package com.bytedance.sdk.component.load.step;

import com.bytedance.sdk.component.image.core.RequestTask;

public class LocalCacheStep extends BaseStep {
   @Override
   public void run(RequestTask task) {
      byte[] data = task.getDispatcher().getByteCache(task.getCacheConfig()).get(task.getDiskCacheKey());
      if (data == null) {
         task.nextStep(new DiskCacheReadStep());
      } else {
         task.nextStep(new ByteArrayStep(data, null));
      }
   }

   @Override
   public String getName() {
      return stringtable.StringDecoder.decode("", "");
   }
}
