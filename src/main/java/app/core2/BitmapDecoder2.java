/*
 * Decodes a byte array into a Bitmap and times the decode with the injected clock. For each
 * successful decode it logs the width, height, allocation size, elapsed time and whether the
 * decode ran on the main thread.
 */
package app.core2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.time.Clock;
import app.util.DebugLog;
import app.util.ServiceClient;

public final class BitmapDecoder2 {
  public final ServiceClient loader;
  public final Clock clock;
  public final Executor executor;

  public final Bitmap decode(byte[] data, BitmapFactory.Options headerOptions) {
    long before = clock.now();
    // The whole array is decoded with the caller's options; when decoding fails, null is returned
    // and nothing is logged.
    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, headerOptions);
    long after = clock.now();
    if (bitmap != null) {
      int w = bitmap.getWidth();
      int h = bitmap.getHeight();
      int sz = bitmap.getAllocationByteCount();
      // Both readings come from the same clock, so the difference is in its units: now() giving
      // 1000 and then 1012 yields 12.
      long elapsed = after - before;
      // True only when the calling thread is the main looper's thread.
      boolean mainThread = Looper.getMainLooper().getThread() == Thread.currentThread();
      StringBuilder builder = new StringBuilder();
      com.applovin.exoplayer2.e.g.o_2.b("", "", builder, w, "",
          "", h, "", "", sz);
      DebugLog.logChunked(
          builder
              .append(StringTable.MessageBuilder.get("", ""))
              .append(elapsed)
              .append(StringTable.MessageBuilder.get("", ""))
              .append(mainThread)
              .toString());
    }
    return bitmap;
  }

  public BitmapDecoder2(ServiceClient loader, Clock clock, Executor executor) {
    this.loader = loader;
    this.clock = clock;
    this.executor = executor;
  }
}
