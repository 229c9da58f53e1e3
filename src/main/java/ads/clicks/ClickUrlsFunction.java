/*
 * Asynchronous step that loads a signal through the handler and then, on the handler's taskRunner,
 * feeds it to ClickUriMapper to rewrite the incoming URI list; the input must be an ArrayList.
 */
package ads.clicks;

import app.core2.Function;
import app.core2.ListenableFuture;
import app.core2.Futures;
import ads.strings.StringCipher;

import java.util.ArrayList;

public final class ClickUrlsFunction implements Function {
  public final ClickUrlHandler signals;

  public ClickUrlsFunction(ClickUrlHandler clickUrlHandler) {
    this.signals = clickUrlHandler;
  }

  @Override
  public final ListenableFuture apply(Object obj) {
    ClickUrlHandler clickUrlHandler = this.signals;
    ArrayList arrayList = (ArrayList) obj;
    return Futures.transform(
        clickUrlHandler.loadSignal(StringCipher.decrypt("", "")),
        new ClickUriMapper(clickUrlHandler, arrayList),
        clickUrlHandler.taskRunner);
  }
}
