/*
 * Sends a click report message to one of two places. If a WebViewBridge exists, the message goes
 * to it. Otherwise, when the fallback config is enabled, it is substituted into each fallback URL.
 * isActive decides whether anything is sent, and isSuppressed also considers the forceDisabled
 * switch.
 */
package ads.webview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.core2.ClickUrlConfig;
import app.core2.WebViewBridge;

import app.text.StringDecoder;
import app.util.WebUtils;

import java.util.Collections;
import java.util.Iterator;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class ClickReporter {
   public final Context context;
   public boolean forceDisabled;
   public final ClickUrlConfig fallbackConfig;
   public final WebViewBridge requestSender;

   public ClickReporter(Context context, WebViewBridge requestSender) {
      this.context = context;
      this.requestSender = requestSender;
      // Built disabled with an empty URL list.
      this.fallbackConfig = new ClickUrlConfig(false, Collections.emptyList());
   }

   public final boolean isActive() {
      boolean active;
      // Active when the bridge exists and its settings are enabled, or when the fallback config is
      // enabled. Example: no bridge and a disabled fallback gives false.
      if((this.requestSender == null || !this.requestSender.getSettings().enabled) && !this.fallbackConfig.enabled) {
         active = false;
      } else {
         active = true;
      }

      return active;
   }

   public final void report(String message) {
      if(this.isActive()) {
         // A null message is sent as an empty string.
         if(message == null) {
            message = "";
         }

         if(this.requestSender != null) {
            // The bridge takes precedence. If it exists, the fallback URLs are never used, even
            // when the report is active only because the fallback is enabled.
            this.requestSender.sendMessage(message, null, 3);
         } else if(this.fallbackConfig.enabled && this.fallbackConfig.urls != null) {
            Iterator iterator = this.fallbackConfig.urls.iterator();

            while(iterator.hasNext()) {
               String url = (String)iterator.next();
               if(!TextUtils.isEmpty(url)) {
                  // Empty URLs are skipped. In the others, the placeholder is replaced with the
                  // URI-encoded message before each URL is handled.
                  url = url.replace(StringDecoder.decode("", ""), Uri.encode(message));
                  WebUtils webUtils = AdServices.INSTANCE.webUtils;
                  WebUtils.runForUrl(this.context, "", url);
               }
            }
         }
      }

   }

   /**
    * True when reporting is inactive or forceDisabled has been set.
    */
   public final boolean isSuppressed() {
      boolean suppressed;
      if(!this.isActive() || this.forceDisabled) {
         suppressed = true;
      } else {
         suppressed = false;
      }

      return suppressed;
   }
}
