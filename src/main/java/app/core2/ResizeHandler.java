package app.core2;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import app.text.MessageBuilder;

/** The ad's script asks for a new size: the ad web view's layout takes the width and height it names. */
public final class ResizeHandler implements MessageHandler {
  @Override
  public final void handle(Object target, Map params) {
    Config config = (Config) target;
    View view = config.getView();
    ViewGroup.LayoutParams layoutParams = view == null ? null : view.getLayoutParams();
    if (layoutParams == null) {
      return;
    }
    try {
      layoutParams.width = Integer.parseInt((String) params.get(MessageBuilder.build("", "")));
      layoutParams.height = Integer.parseInt((String) params.get(MessageBuilder.build("", "")));
      view.setLayoutParams(layoutParams);
    } catch (NumberFormatException e) {
      Logger2.warnWithCaller(MessageBuilder.build("", ""), e);
    }
  }
}
