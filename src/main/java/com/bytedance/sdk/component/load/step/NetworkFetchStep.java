/*
 * Downloads the image through the dispatcher's fetcher and routes the outcome. A 200 response
 * passes its body to ByteArrayStep together with the response, and stores the bytes in the
 * background in whichever caches the config enables. Any other status, or anything thrown while
 * fetching, becomes an ErrorStep, so a failure here is never retried.
 */
package com.bytedance.sdk.component.load.step;

import com.bytedance.sdk.component.image.CacheConfig;
import com.bytedance.sdk.component.image.Fetcher;
import com.bytedance.sdk.component.image.RequestConfig;
import com.bytedance.sdk.component.image.core.RequestDispatcher;
import com.bytedance.sdk.component.image.core.RequestTask;
import com.bytedance.sdk.component.d.network.NetworkRequest;

public class NetworkFetchStep extends BaseStep {

   @Override
   public void run(RequestTask task) {
      RequestDispatcher dispatcher = task.getDispatcher();
      Fetcher fetcher = dispatcher.getFetcher();

      // The task is marked as network-loaded before the attempt, so the flag stays false on both
      // success and error.
      task.setLoadedFromCache(false);

      try {
         NetworkRequest request = new NetworkRequest(task.getUrl(), task.getRequestHeaders(), task.getRequestExtras());
         RequestConfig response = fetcher.fetch(request);
         int code = response.getCode();
         // Extra info is copied whatever the status.
         task.setExtraInfo(response.getExtraInfo());

         if (response.getCode() == 200) {
            byte[] data = (byte[]) response.getBody();
            // The response travels with the bytes; a non-null config tells later steps that the
            // data came from the network, so they report errors instead of refetching.
            task.nextStep(new ByteArrayStep(data, response));

            // store the downloaded bytes in the enabled caches off the current thread
            dispatcher.getExecutor().submit(new Runnable() {
               @Override
               public void run() {
                  // This runs on the executor after the next step has been queued, so the result
                  // may be delivered before the caches are written.
                  String key = task.getDiskCacheKey();
                  CacheConfig cacheConfig = task.getCacheConfig();
                  // The byte cache is filled only when memory caching is on, and the disk cache
                  // only when disk caching is on.
                  if (cacheConfig.isMemoryCacheEnabled()) {
                     dispatcher.getByteCache(task.getCacheConfig()).put(key, data);
                  }

                  if (cacheConfig.isDiskCacheEnabled()) {
                     dispatcher.getDiskCache(task.getCacheConfig()).put( key, data);
                  }
               }
            });
         } else {
            // Non-200 responses are logged in their string form before failing.
            dispatcher.getLogger().log(String.valueOf(response));
            //Retrieve failed
            Object error = response.getBody();
            Throwable err = null;
            // The body doubles as the error carrier; only a Throwable body is kept as the cause.
            if (error instanceof Throwable) {
               err = (Throwable) error;
            }
            fail(code, response.getMessage(), err, task);
         }
      } catch (Throwable err) {
         //Retrieve failed
         fail(1004, stringtable.StringDecoder.decode("", ""), err, task);
      }
   }

   /**
    * One failure path serves both bad statuses and exceptions, and unlike BitmapDecodeStep it
    * never refetches.
    */
   private void fail(int code, String msg, Throwable fail, RequestTask task) {
      task.nextStep(new ErrorStep(code, msg, fail));
   }

   @Override
   public String getName() {
      return stringtable.StringDecoder.decode("", "");
   }
}
