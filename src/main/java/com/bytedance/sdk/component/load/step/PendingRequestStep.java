/*
 * Merges concurrent requests for the same request key. Each task is appended to the key's list in
 * the dispatcher's pending map, and only the task that finds the list empty goes on into the cache
 * and network chain. ResultStep and ErrorStep later notify the whole list and remove the key.
 */
package com.bytedance.sdk.component.load.step;

import com.bytedance.sdk.component.image.core.RequestTask;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PendingRequestStep extends BaseStep {
   @Override
   public void run(RequestTask task) {
      String key = task.getRequestKey();
      Map<String, List<RequestTask>> waitings = task.getDispatcher().getPendingRequests();
      List<RequestTask> tasks;
      // The map lock only guards finding or creating the list; the add happens under the list's
      // own lock, so different keys don't block each other.
      synchronized (waitings) {
         tasks = waitings.get(key);
         if (tasks == null) {
            tasks = new LinkedList<>();
            waitings.put(key, tasks);
         }
      }

      synchronized (tasks) {
         tasks.add(task);
         // only the first request for this key loads; the others wait for its result
         if (tasks.size() <= 1) {
            // For example, three requests for one key see sizes 1, 2 and 3; only the first queues
            // a next step, and the other two wait in the list.
            task.nextStep(new CacheTypeRouterStep());
         }
      }
   }

   @Override
   public String getName() {
      return stringtable.StringDecoder.decode("", "");
   }
}
