/*
 * Builds the click URL list by asking the handler's ClickSignalProvider for a view signal. That
 * signal is appended as a query parameter to each impression URI, while each other URI is logged
 * and kept unchanged. call fails when no signal is produced or when the resulting list is empty.
 */
package ads.clicks;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.wrapper.ObjectWrapper;
import app.wrapper.ObjectWrapper2;
import app.core2.ClickSignalProvider;
import app.core2.Logger2;
import ads.strings.StringCipher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ClickUrlsCallable implements Callable {
  public final ClickUrlHandler signals;
  public final List uris;
  public final ObjectWrapper view;

  public ClickUrlsCallable(ClickUrlHandler clickUrlHandler, List list,
                           ObjectWrapper objectWrapper) {
    this.signals = clickUrlHandler;
    this.uris = list;
    this.view = objectWrapper;
  }

  @Override
  public final Object call() throws Exception {
    ClickUrlHandler clickUrlHandler = this.signals;
    List list = this.uris;
    ObjectWrapper objectWrapper = this.view;
    ClickSignalProvider signalProvider = clickUrlHandler.eventHandler.resolver;
    // Stays empty when no provider is configured, which then triggers the exception below.
    String signalString = "";
    if (signalProvider != null) {
      signalString =
          signalProvider.getViewSignal(
              clickUrlHandler.context,
              (View) ObjectWrapper2.unwrap(objectWrapper),
              null);
    }
    // A null signal counts as empty here, so a provider returning null also fails the call.
    if (TextUtils.isEmpty(signalString)) {
      throw new Exception(StringCipher.decrypt("", ""));
    }
    ArrayList arrayList = new ArrayList<>();
    for (Uri uri : (List<Uri>) list) {
      if (!clickUrlHandler.isImpressionUri(uri)) {
        // Non-impression URIs are logged individually, with a decrypted prefix before the URI
        // text.
        Logger2.infoChunked(
            StringCipher.decrypt("", "").concat(String.valueOf(uri)));
        arrayList.add(uri);
      } else {
        arrayList.add(
            ClickUrlHandler.addQueryParameter(
                uri,
                StringCipher.decrypt("", ""),
                signalString));
      }
    }
    // Every input URI adds exactly one entry, so only an empty input list can reach this
    // exception.
    if (arrayList.isEmpty()) {
      throw new Exception(StringCipher.decrypt("", ""));
    }
    return arrayList;
  }
}
