/*
 * Message handler that needs the ad request manager initialized and holding a client. It then
 * builds a request from either the cached signal or the response id and submits a RequestTask to
 * the client's task service with a new TaskCompletionSource. If the manager is not ready or has no
 * client, it only logs. If the task service is missing, it logs an error and submits nothing.
 */
package app.core2;

import ad.overlay.AdRequestManager;
import ad.overlay.EventHandler;
import app.core2.ObjectWrappers;
import ads.webview.AdServices;
import app.support.ClientPool;
import app.strings.MessageBuilder;
import android.text.TextUtils;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.Map;

public final class SignalHandler implements MessageHandler {
  @Override
  public final void handle(Object target, Map params) {
    AdRequestManager adRequestManager =
        AdServices.components.adRequestManager;
    if (adRequestManager.initialized) {
      ClientPool adClient = adRequestManager.client;
      if (adClient != null) {
        boolean preferCachedSignal =
            (Boolean) app.remote2.AdSdk.instance.settings.get(ConstantTable.CACHED_SIGNAL_ENABLED);
        String responseId = null;
        String cachedSignal;
        // The cached signal is used only when the setting is on and the signal is non-empty.
        // Otherwise the response id is used, and when that is null too, an error is reported and
        // the request carries two nulls.
        if (preferCachedSignal && !TextUtils.isEmpty(adRequestManager.cachedSignal)) {
          cachedSignal = adRequestManager.cachedSignal;
        } else {
          String id = adRequestManager.responseId;
          if (id != null) {
            responseId = id;
            cachedSignal = null;
          } else {
            adRequestManager.reportError(MessageBuilder.decode("", ""),
                             MessageBuilder.decode("", ""));
            cachedSignal = null;
          }
        }
        // At most one of the two fields is set. For example, with the setting on and a cached
        // signal present, the pair is (null, signal).
        StringPair3 adRequest =
                new StringPair3(responseId, cachedSignal);

        EventHandler eventHandler = adRequestManager.eventHandler;
        ServiceConnector2 adSystemSignatureProvider =
            (ServiceConnector2) adClient.target;
        // Without a task service the request cannot be sent, so the handler stops after logging.
        if (adSystemSignatureProvider.taskService == null) {
          ServiceConnector2.CONNECT_TAG.logError(
              MessageBuilder.decode("", ""),
              new Object[]{MessageBuilder.decode("", "")});
          return;
        }
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        adSystemSignatureProvider
            .taskService
            .submit(
                new RequestTask(
                    adSystemSignatureProvider, taskCompletionSource, adRequest, eventHandler, taskCompletionSource),
                taskCompletionSource);
        return;
      }
    }
    app.util.DebugLog.logChunked(MessageBuilder.decode("", ""));
  }
}
