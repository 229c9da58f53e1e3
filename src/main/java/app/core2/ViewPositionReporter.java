/*
 * Reports a view's position in its window, together with the display's pixel width and height, as
 * an event sent from that same view, then logs.
 */
package app.core2;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;
import ads.webview.AppGlobals;

public final class ViewPositionReporter implements MessageHandler {
   @Override
   public final void handle(Object o, Map attrs) {
      // The incoming object must be both a Config and a View, since it is cast to each.
      Config config = (Config) o;
      WindowManager windowManager = (WindowManager) config.getContext().getSystemService(StringTable.MessageBuilder.decode("", ""));
      app.util.WebUtils utils = AppGlobals.AdServices.services.utils;
      View view = (View) config;
      DisplayMetrics m = app.util.WebUtils.getDisplayMetrics(windowManager);
      int width = m.widthPixels;
      int height = m.heightPixels;
      int[] location = new int[2];
      Map<String, Integer> positions = new HashMap<>();
      view.getLocationInWindow(location);
      String prefix = StringTable.MessageBuilder.decode("", "");
      // The positions map is filled through chained helper calls, each taking the map and the
      // previous result. The final result is the key under which the display height is stored.
      String key = com.applovin.exoplayer2.e.e.h_2.a(location[0], positions, prefix, "", "");
      positions.put(com.applovin.exoplayer2.e.e.h_2.a(width, positions,
              com.applovin.exoplayer2.e.e.h_2.a(location[1], positions, key, "", ""),
              "", ""), height);
      config.sendEvent(StringTable.MessageBuilder.decode("", ""), positions);
      Logger2.warnChunked(StringTable.MessageBuilder.decode("", ""));
   }
}
