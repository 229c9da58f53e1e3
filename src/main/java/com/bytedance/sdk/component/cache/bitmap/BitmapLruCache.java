/*
 * Keeps bitmaps in a least-recently-used cache bounded by total bitmap memory rather than by entry
 * count. Each entry weighs its allocation byte count, and the size given to the constructor is the
 * byte budget.
 */
package com.bytedance.sdk.component.cache.bitmap;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.bytedance.sdk.component.image.ImageCache;

public class BitmapLruCache implements ImageCache {

   private int maxSize;
   private com.bytedance.sdk.component.cache.LruCache2<String, Bitmap> lruCache;

   private int sizeHint;
   private int reserved;

   public BitmapLruCache(int size, int hint) {
      this.maxSize = size;
      this.sizeHint = hint;

      // Overriding sizeOf makes the limit a byte total; for example, a freshly allocated 100 by
      // 100 ARGB_8888 bitmap counts 40000 toward maxSize.
      this.lruCache = new com.bytedance.sdk.component.cache.LruCache2<String, Bitmap>(this.maxSize) {
         @Override
         public int sizeOf(String key, Bitmap value) {
            return value == null ? 0 : BitmapLruCache.sizeOf(value);
         }
      };
   }

   @Override
   public boolean contains(String key) {
      // Presence is tested through get, and put never stores a null value, so a non-null lookup
      // means the key is present.
      return this.lruCache.get(key ) != null;
   }

   @Override
   @Nullable
   public boolean put(String key, Bitmap val) {
      // Null keys or bitmaps are refused and reported as false; any other pair returns true
      // whatever the underlying cache then does with it.
      if (key == null || val == null) {
         return false;
      }

      this.lruCache.put(key, val );
      return true;
   }

   @Override
   @Nullable
   public Bitmap get(String key) {
      return  lruCache.get(key);
   }

   /**
    * Static so that the cache's weigher and any other caller measure bitmaps the same way; a null
    * bitmap weighs zero.
    */
   public static int sizeOf(Bitmap value) {
      if(value == null){
         return 0;
      }

      return value.getAllocationByteCount();
   }
}
