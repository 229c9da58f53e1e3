/*
 * Callable whose result depends on mode. Mode 0 returns a user agent string read from shared
 * preferences, or WebSettings' default user agent when none is stored. Any other mode wraps the
 * config store and string in a PendingAction and returns a new ConsoleFunctionsModule built on it.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.WebSettings;

import app.core2.PendingAction;
import app.expr.ConsoleFunctionsModule;
import app.measurement.SqliteConfigStore;
import app.text.StringDecoder;

import java.util.concurrent.Callable;

public final class UserAgentCallable implements Callable {
  public final int mode;
  public final Object first;
  public final Object second;

  public UserAgentCallable(Object o1, Object o2, int mode) {
    this.mode = mode;
    this.first = o1;
    this.second = o2;
  }

  @Override
  public final Object call() {
    switch (this.mode) {
      case 0: {
          Context ctx = (Context) this.first;
          Context appContext = (Context) this.second;
          var useApp = false;
          SharedPreferences uapref;
          // first is used when it is non-null. Otherwise second supplies the preferences and
          // useApp marks that case. second must never be null, since it also supplies the default
          // user agent.
          if (ctx != null) {
            DebugLog.logChunked(StringDecoder.decode("", ""));
            // Mode 0 is Context.MODE_PRIVATE, so only this app can read the preferences file.
            uapref = ctx.getSharedPreferences(StringDecoder.decode("", ""), 0);
          } else {
            DebugLog.logChunked(StringDecoder.decode("", ""));
            uapref = appContext.getSharedPreferences(StringDecoder.decode("", ""), 0);
            useApp = true;
          }
          var userAgent = uapref.getString(StringDecoder.decode("", ""), "");
          // An empty value counts as missing. When first is used, nothing is written back, so the
          // fallback runs on every such call.
          if (TextUtils.isEmpty(userAgent)) {
            var msg = StringDecoder.decode("", "");
            DebugLog.logChunked(msg);
            userAgent = WebSettings.getDefaultUserAgent(appContext);

            // Only the application-context preferences get the fresh user agent stored
            if (useApp) {
              uapref.edit().putString(StringDecoder.decode("", ""), userAgent)
              .apply();
              var msg_2 = StringDecoder.decode("", "");
              DebugLog.logChunked(msg_2);
            }
          }
        return userAgent;
      }
      default:
        SqliteConfigStore cfgStore = (SqliteConfigStore) this.first;
        var str = (String) this.second;
        PendingAction pa = new PendingAction(cfgStore, str);
        StringDecoder.decode("", "");
        return new ConsoleFunctionsModule(pa);
    }
  }
}
