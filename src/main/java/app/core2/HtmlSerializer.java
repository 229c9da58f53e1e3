package app.core2;

import java.util.Map;

import org.json.JSONObject;

import strings.StringCodec;

/**
 * Answers a message by sending the target's click JSON back through that same target.
 */
public final class HtmlSerializer implements MessageHandler {
   @Override
   public final void handle(Object target, Map params) {
      Config webView = (Config) target;
      TouchEventHandler handler = webView.getTouchEventHandler();
      JSONObject json = null;
      if (handler != null) {
         json = handler.getClickJson();
      }

      // This covers both a missing handler and a handler that returns null, so dispatch always
      // receives a non-null object.
      if (json == null) {
         json = new JSONObject();
      }

      webView.dispatchJson(StringCodec.decode("", ""), json);
   }
}
