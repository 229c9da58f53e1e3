/*
 * Fills in the memory cache key and the request URL from the dispatcher's key generator when the
 * task has no memory key yet. It then always hands the task on to request merging.
 */
package com.bytedance.sdk.component.load.step;

import android.text.TextUtils;

import com.bytedance.sdk.component.image.CacheKeyGenerator;
import com.bytedance.sdk.component.image.core.RequestTask;

public class PrepareStep extends BaseStep {
   @Override
   public void run(RequestTask task) {
      // A task with a preset memory key keeps both its key and its URL unchanged.
      if (TextUtils.isEmpty(task.getMemoryCacheKey())) {
         CacheKeyGenerator keyGenerator = task.getDispatcher().getKeyGenerator();
         String md5key = keyGenerator.generateKey(task);
         task.setMemoryCacheKey(md5key);
         String url = keyGenerator.generateUrl(task);
         task.setUrl(url);
      }

      task.nextStep(new PendingRequestStep());
   }

   @Override
   public String getName() {
      return stringtable.StringDecoder.decode("", "");
   }
}
