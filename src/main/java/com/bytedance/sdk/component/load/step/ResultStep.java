/*
 * Delivers a successful result, either a Bitmap or raw bytes, to the listener of the task and of
 * every request merged under the same request key, then removes that key from the pending map.
 * Each listener gets its own result object from ResultFactory, with the response headers when the
 * result came from the network.
 */
package com.bytedance.sdk.component.load.step;

import com.bytedance.sdk.component.image.ImageLoadListener;
import com.bytedance.sdk.component.image.RequestConfig;
import com.bytedance.sdk.component.image.core.RequestTask;
import com.bytedance.sdk.component.image.core.ResultFactory;

import java.util.List;
import java.util.Map;

public class ResultStep<T> extends BaseStep {

   private T result;

   /**
    * Flag forwarded into each result; bitmap results pass false, and raw bytes pass what
    * ByteArrayUtils.isCacheable reports.
    */
   private boolean cacheable;

   private RequestConfig config;

   public ResultStep(T result, RequestConfig config, boolean cacheable) {
      this.result = result;
      this.config = config;
      this.cacheable = cacheable;
   }

   /**
    * Cached results have no response, so their headers are null.
    */
   private Map<String, String> getHeaders() {
      return config != null ? config.getHeaders() : null;
   }

   @Override
   public void run(RequestTask task) {
      String key = task.getRequestKey();

      Map<String, List<RequestTask>> waitings = task.getDispatcher().getPendingRequests();
      List<RequestTask> tasks = waitings.get(key);
      // Without a pending list, only this task is notified.
      if (tasks == null) {
         deliver(task);
      } else {
         // notify every request waiting on this key
         synchronized (tasks) {
            for (RequestTask t : tasks) {
               deliver(t);
            }
            // Clearing and removing inside the list lock matches ErrorStep, so the next request
            // for this key starts a new load.
            tasks.clear();
            waitings.remove(key);
         }
      }
   }

   private void deliver(RequestTask task) {
      ImageLoadListener listener = task.getListener();
      if (listener != null) {
         listener.onSuccess(new ResultFactory().create( task, result, getHeaders(), cacheable));
      }
   }

   @Override
   public String getName() {
      return stringtable.StringDecoder.decode("", "");
   }
}
