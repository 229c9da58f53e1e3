/*
 * Decorates another bitmap cache so that each put and get is forwarded to it and then, when a
 * listener was given, reported with the key and the outcome. Calls to contains are passed on
 * without notifying the listener.
 */
package com.bytedance.sdk.component.cache.bitmap;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.bytedance.sdk.component.image.ImageCache;

public class BitmapCacheWrapper implements ImageCache {

   private final ImageCache delegate;

   /**
    * Optional; null turns off all reporting, which is what the one-argument constructor does.
    */
   private final com.bytedance.sdk.component.image.core.cache.CacheListener listener;
   public BitmapCacheWrapper(ImageCache delegate) {
      this(delegate, null);
   }
   public BitmapCacheWrapper(ImageCache delegate, com.bytedance.sdk.component.image.core.cache.CacheListener listener) {
      this.delegate = delegate;
      this.listener = listener;
   }

   @Override
   public boolean contains(String key) {
      return delegate.contains(key);
   }

   @Override
   @Nullable
   public boolean put(String key, Bitmap val)  {
      // The listener sees the delegate's own boolean, so a rejected put is reported as rejected.
      boolean ret = delegate.put(key, val );
      if (listener != null) {
         listener.onPut(key, ret);
      }
      return ret;
   }

   @Override
   @Nullable
   public Bitmap get(String key) {
      // A miss is reported too, with a null bitmap.
      Bitmap o = delegate.get(key );
      if (listener != null) {
         listener.onGet(key, o);
      }
      return o;
   }

}
