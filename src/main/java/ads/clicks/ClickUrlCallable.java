/*
 * Defers ClickUrlHandler.createSignalRequest so it can run on an executor. At call time it passes
 * the handler's own context plus the app id, app name, legacy config and config read from the
 * stored ParcelableSessionInfo.
 */
package ads.clicks;

import app.core2.ParcelableSessionInfo;

import java.util.concurrent.Callable;

public final class ClickUrlCallable implements Callable {
  public final ClickUrlHandler handler;
  public final ParcelableSessionInfo request;

  public ClickUrlCallable(ClickUrlHandler clickUrlHandler, ParcelableSessionInfo dataPair) {
    this.handler = clickUrlHandler;
    this.request = dataPair;
  }

  @Override
  public final Object call() {
    ClickUrlHandler clickUrlHandler = this.handler;
    ParcelableSessionInfo dataPair = this.request;
    return clickUrlHandler.createSignalRequest(
        clickUrlHandler.context,
        dataPair.appId,
        dataPair.appName,
        dataPair.legacyConfig,
        dataPair.config);
  }
}
