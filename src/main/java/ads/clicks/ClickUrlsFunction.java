package ads.clicks;

import ads.internal.Function;
import ads.internal.Future2;
import ads.internal.Futures;
import ads.strings.StringCipher;

import java.util.ArrayList;

public final class ClickUrlsFunction implements Function {
  public final ClickUrlHandler signals;

  public ClickUrlsFunction(ClickUrlHandler clickUrlHandler) {
    this.signals = clickUrlHandler;
  }

  @Override
  public final Future2 apply(Object obj) {
    ClickUrlHandler clickUrlHandler = this.signals;
    ArrayList arrayList = (ArrayList) obj;
    return Futures.transform(
        clickUrlHandler.fetchSignal(StringCipher.decrypt("", "")),
        new ClickUriMapper(clickUrlHandler, arrayList),
        clickUrlHandler.executor);
  }
}
