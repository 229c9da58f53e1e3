package app.core2;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.Map;

import app.text.MessageBuilder;

/** The ad's script reports a touch at a point: the ad web view's touch handler gets it as a tap there. */
public final class TouchHandler implements MessageHandler {
  @Override
  public final void handle(Object target, Map params) {
    Config config = (Config) target;
    TouchEventHandler touchHandler = config.getTouchHandler();
    if (touchHandler == null) {
      return;
    }
    try {
      int x = Integer.parseInt((String) params.get(MessageBuilder.build("", "")));
      int y = Integer.parseInt((String) params.get(MessageBuilder.build("", "")));
      long now = SystemClock.uptimeMillis();
      MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
      touchHandler.onTouch2(event);
      event.recycle();
    } catch (NumberFormatException e) {
      Logger2.warnWithCaller(MessageBuilder.build("", ""), e);
    }
  }
}
