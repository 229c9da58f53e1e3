package ads.clicks;

import ads.internal.DataPair;

import java.util.concurrent.Callable;

public final class ClickUrlCallable implements Callable {
  public final ClickUrlHandler handler;
  public final DataPair request;

  public ClickUrlCallable(ClickUrlHandler clickUrlHandler, DataPair dataPair) {
    this.handler = clickUrlHandler;
    this.request = dataPair;
  }

  @Override
  public final Object call() {
    ClickUrlHandler clickUrlHandler = this.handler;
    DataPair dataPair = this.request;
    return clickUrlHandler.buildSignals(
        clickUrlHandler.context,
        dataPair.input,
        dataPair.mode,
        dataPair.options,
        dataPair.target);
  }
}
