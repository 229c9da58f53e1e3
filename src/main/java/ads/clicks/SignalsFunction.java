/*
 * Starts or joins the signal load for a request, then adds a flag-driven timeout, lets
 * TimeoutHandler recover from any failure, and finally wraps the resulting stream in a
 * ParsedMessage. Requests from packages that WebUtils rejects get a future failed with
 * StatusException(1), and that failure still goes through the same timeout and recovery path.
 */
package ads.clicks;

import android.os.Binder;

import app.remote2.AdSdk;
import app.core2.BackgroundExecutors;
import ads.internal.ClickEventFunction;
import app.core2.ConfigKeys;
import app.core2.Function;
import app.core2.ListenableFuture;
import app.core2.FutureAdapter;
import app.core2.Futures;
import app.core2.StatusException;
import app.core2.IntPreference;
import ads.internal.LoaderCallback;
import ads.internal.LoaderState;
import app.core2.RequestParcel;
import ads.internal.TimeoutHandler;
import app.util.WebUtils;
import ads.webview.AdServices;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class SignalsFunction implements Function {
  public final Executor executor;
  public final ClickEventFunction store;

  public SignalsFunction(Executor executor, ClickEventFunction clickEventFunction) {
    this.executor = executor;
    this.store = clickEventFunction;
  }

  @Override
  public final ListenableFuture apply(Object obj) throws Exception {
    RequestParcel parcelableBase = (RequestParcel) obj;
    ClickEventFunction clickEventFunction = this.store;
    String packageName = parcelableBase.packageName;
    WebUtils webUtils = AdServices.INSTANCE.utils;
    ListenableFuture result;
    if (!WebUtils.isAllowedPackage(packageName)) {
      StatusException exception = new StatusException(1);
      result = new FutureAdapter(exception);
    } else {
      LoaderState state = clickEventFunction.state;
      // The started check and start run under state.lock, so concurrent requests share one future
      // and only the first caller's request is stored and started.
      synchronized (state.lock) {
        if (state.started) {
          result = state.future;
        } else {
          state.started = true;
          state.request = parcelableBase;
          state.start();
          // LoaderCallback is attached just once, on the main executor, when loading starts.
          state.future.addListener(new LoaderCallback(state, 1), BackgroundExecutors.mainExecutor);
          result = state.future;
        }
      }
    }
    // The caller's uid is read on the thread applying this function, before any asynchronous hop,
    // and passed to TimeoutHandler.
    int uid = Binder.getCallingUid();
    FutureAdapter chainableFuture = FutureAdapter.wrap(result);
    IntPreference intPreference = ConfigKeys.signalsTimeoutSeconds;
    // Order matters: the timeout wraps the load, catching then handles any Throwable, including a
    // timeout, on the callback executor, and only the recovered stream is parsed on this.executor.
    return Futures.transformAsync(
        Futures.catching(
            (FutureAdapter)
                Futures.withTimeout(
                    chainableFuture,
                    ((Integer) AdSdk.instance.flags.get(intPreference)).intValue(),
                    TimeUnit.SECONDS,
                    clickEventFunction.timeoutExecutor),
            Throwable.class,
            new TimeoutHandler(clickEventFunction, parcelableBase, uid),
            clickEventFunction.callbackExecutor),
        new JsonReaderFunction(parcelableBase),
        this.executor);
  }
}
