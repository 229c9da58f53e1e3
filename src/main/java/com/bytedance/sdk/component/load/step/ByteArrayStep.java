/*
 * Decides what to do with a block of image bytes according to the task's cache strategy: return
 * the raw bytes, decode them into a bitmap, or, when a bitmap is required but the bytes are not
 * one, refetch or fail. Every path records the data length on the task and then queues exactly one
 * next step.
 */
package com.bytedance.sdk.component.load.step;

import com.bytedance.sdk.component.image.CacheStrategy;
import com.bytedance.sdk.component.image.RequestConfig;
import com.bytedance.sdk.component.image.core.RequestTask;
import com.bytedance.sdk.component.util.hash.ByteArrayUtils;

public class ByteArrayStep implements Step {

   private byte[] data;

   /**
    * Network response that produced the bytes, or null when they came from a cache; it is passed
    * on and decides between refetching and erroring.
    */
   private RequestConfig config;

   public ByteArrayStep(byte[] data, RequestConfig config) {
      this.data = data;
      this.config = config;
   }

   @Override
   public void run(RequestTask task) {
      CacheStrategy strategy = task.getCacheStrategy();

      Step next;
      // Reads data.length, so a null array throws here.
      task.setDataLength(data.length);
      switch (strategy) {
         case RAW:
            // RAW never decodes; the cacheable flag comes from inspecting the bytes.
            next = new ResultStep<byte[]>(data, config, ByteArrayUtils.isCacheable(data));
            break;
         case BITMAP:
            if (ByteArrayUtils.isBitmap(data)) {
               next = new BitmapDecodeStep(data, config);
            } else {
               // Non-image bytes from a cache are refetched, while non-image bytes from the
               // network end in error 1001.
               if (config == null) {
                  next = new NetworkFetchStep();
               } else {
                  next = new ErrorStep(1001, stringtable.StringDecoder.decode("", ""), null);
               }
            }
            break;
         case AUTO:
         // AUTO and any unlisted strategy decode bytes that look like an image and otherwise
         // return them raw, so this branch never fails.
         default:
            if (ByteArrayUtils.isBitmap(data)) {
               next = new BitmapDecodeStep(data, config);
            } else {
               next = new ResultStep<byte[]>(data, config, ByteArrayUtils.isCacheable(data));
            }
            break;
      }

      task.nextStep(next);
   }

   @Override
   public String getName() {
      return stringtable.StringDecoder.decode("", "");
   }
}
