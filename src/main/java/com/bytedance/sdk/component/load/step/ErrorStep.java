/*
 * Ends a failed load by recording the error on the task and calling onError on that task's
 * listener. When requests were merged under its request key, every merged listener is called, and
 * the key is then dropped from the pending map.
 */
package com.bytedance.sdk.component.load.step;

import com.bytedance.sdk.component.image.ImageLoadListener;
import com.bytedance.sdk.component.image.core.RequestTask;

import java.util.List;
import java.util.Map;

public class ErrorStep extends BaseStep {

   private String message;
   private int code;
   private Throwable cause;

   public ErrorStep(int code, String message, Throwable cause) {
      this.code = code;
      this.message = message;
      this.cause = cause;
   }

   /**
    * Tasks without a listener are skipped silently.
    */
   private void deliver(RequestTask task) {
      ImageLoadListener listener = task.getListener();
      if (listener != null) {
         listener.onError(this.code, this.message, this.cause);
      }
   }

   @Override
   public void run(RequestTask task) {
      // The error is stored only on the task that ran this step, not on the merged tasks.
      task.setError(new com.bytedance.sdk.component.image.core.RequestError(this.code, this.message, this.cause));
      String key = task.getRequestKey();
      Map<String, List<RequestTask>> waitings = task.getDispatcher().getPendingRequests();
      List<RequestTask> tasks = waitings.get(key);
      if (tasks == null) {
         deliver(task);
      } else {
         // notify every request waiting on this key
         synchronized (tasks) {
            for (RequestTask t : tasks) {
               deliver(t);
            }

            // PendingRequestStep appends under this same list lock, so a task appended after the
            // clear sees a list of size one and starts its own load.
            tasks.clear();
            waitings.remove(key);
         }
      }
   }

   @Override
   public String getName() {
      return stringtable.StringDecoder.decode("", "");
   }
}
