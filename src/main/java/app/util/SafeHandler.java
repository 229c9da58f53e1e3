/*
 * Handler that reports failures. An exception thrown while dispatching goes to ErrorNotifier when
 * a context exists and the crash flag is on, and is then rethrown. An exception in handleMessage
 * goes to appState.reportException and is not rethrown.
 */
package app.util;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import ads.webview.AdServices;
import app.core2.CrashFlags;
import app.core2.MessageDispatcher;
import app.report.ErrorNotifier;

public final class SafeHandler extends MessageDispatcher {
  @Override public final void dispatchToHandler(Message msg) {
    try {
      super.dispatchToHandler(msg);
    } catch (Throwable e) {
      WebUtils webUtils = AdServices.INSTANCE.webUtils;
      Context context = AdServices.INSTANCE.appState.context;
      if (context != null) {
        boolean enabled = false;
        try {
          // Reading the flag can throw IllegalStateException, in which case enabled stays false
          // and nothing is reported.
          enabled = (Boolean) CrashFlags.ENABLED.get();
        } catch (IllegalStateException ex) {
          // Flags not available yet: do not report.
        }
        if (enabled) {
          ErrorNotifier.report(context, e);
        }
      }
      // Rethrowing means the failure still propagates after it has been reported.
      throw e;
    }
  }

  @Override public final void handleMessage(Message msg) {
    try {
      super.handleMessage(msg);
    } catch (Exception e) {
      // The exception is swallowed here, so the message loop keeps running after the report.
      AdServices.INSTANCE.appState.reportException(e, StringTable.StringDecoder.decode("", ""));
    }
  }

  public SafeHandler(Looper looper) {
    super(looper);
  }
}
