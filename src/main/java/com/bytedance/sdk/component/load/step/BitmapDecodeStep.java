/*
 * Turns image bytes into a Bitmap using the decoder that the dispatcher picks for the task. On
 * success it queues a result step and stores the bitmap in the bitmap cache under the task's
 * memory key. On failure it either refetches from the network or queues an error step, depending
 * on whether the bytes came with a network response.
 */
package com.bytedance.sdk.component.load.step;

import android.graphics.Bitmap;

import com.bytedance.sdk.component.image.RequestConfig;
import com.bytedance.sdk.component.image.core.RequestDispatcher;
import com.bytedance.sdk.component.image.core.RequestTask;
import com.bytedance.sdk.component.image.core.decode.BitmapDecoder;

public class BitmapDecodeStep extends BaseStep {

   private byte[] data;

   /**
    * Network response that delivered the bytes, or null when they came from a cache; fail uses it
    * to choose between refetching and reporting the error.
    */
   private RequestConfig config;

   public BitmapDecodeStep(byte[] data, RequestConfig config) {
      this.data = data;
      this.config = config;
   }

   @Override
   public void run(RequestTask task) {
      RequestDispatcher dispatcher = task.getDispatcher();
      BitmapDecoder decoder = dispatcher.getDecoder(task);

      try {
         Bitmap bitmap = decoder.decode(data);
         if (bitmap != null) {
            // The result is queued before the bitmap is cached, and both use the same bitmap
            // instance.
            task.nextStep(new ResultStep<Bitmap>(bitmap, config, false));
            String key = task.getMemoryCacheKey();

            dispatcher.getBitmapCache(task.getCacheConfig()).put( key, bitmap);
         } else {
            fail(1002, stringtable.StringDecoder.decode("", ""), null, task);
         }
      } catch (Throwable e) {
         // Anything thrown in the try block, including errors from decoding, goes to fail with
         // code 1002 and the exception message appended.
         fail(1002, stringtable.StringDecoder.decode("", "") + e.getMessage(), e, task);
      }
   }

   /**
    * Cached bytes that fail to decode are refetched, so a bad cache entry does not end the
    * request; bytes that came straight from the network are reported as an error instead.
    */
   private void fail(int code, String msg, Throwable fail, RequestTask task) {
      // without a network response, try fetching the data again
      if (config == null) {
         task.nextStep(new NetworkFetchStep());
      } else {
         task.nextStep(new ErrorStep(code, msg, fail));
      }
   }

   @Override
   public String getName() {
      return stringtable.StringDecoder.decode("", "");
   }
}
