/*
 * Ad loader that sends one status request with adOptions to the connected InfoService once a
 * connection is made. The reply is handled by FileDescriptorCallback. A failed request or a
 * suspended connection completes the shared future with an exception.
 */
package app.core2;

import android.content.Context;
import android.os.RemoteException;

import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;

import ads.webview.AdServices;
import stringtable.MessageBuilder;

public final class UnifiedAdLoader extends BaseAdLoader {
  public AdOptions adOptions;

  public UnifiedAdLoader(Context context, ScheduledExecutorService scheduler) {
    this.context = context;
    handle = AdServices.INSTANCE.handleProvider.get();
    this.scheduler = scheduler;
  }

  @Override
  public final synchronized void onConnected() {
    // The started flag, checked inside a synchronized method, makes a repeated onConnected send no
    // second request.
    if (!this.started) {
      this.started = true;

      try {
        ((InfoService) this.client.getConnectedInterface()).requestStatus(this.adOptions, new FileDescriptorCallback(this));
      } catch (RemoteException e) {
        // A RemoteException becomes StatusException(1); any other throwable is reported first and
        // then set on the future as is.
        this.future.setException(new StatusException(1));
      } catch (Throwable e) {
        AdServices.INSTANCE.errorReporter.report(e, MessageBuilder.decode("", ""));
        this.future.setException(e);
      }
    }

  }

  @Override
  public final void onConnectionSuspended(int i) {
    // Locale.US keeps the formatted number the same on every device locale, and the same text is
    // logged and placed in the exception.
    String format = String.format(Locale.US, MessageBuilder.decode("", ""), new Object[]{i});
    Logger2.debugChunked(format);
    this.future.setException(new StatusException(format));
  }
}
