package app.core2;

import app.ads2.AdTypes;
import app.remote2.AdSdk;
import app.remote2.AdSize;
import ads.clicks.SignalConfig;
import ads.internal.RequestModule;
import ads.internal.SignalParams;
import app.strings.StringTable;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

/**
 * Implements several unrelated callback interfaces over one untyped target, and each method casts
 * target to the type it needs. An instance therefore works only for the methods that match the
 * object it was built with; onStateChanged also branches on kind. callAsync builds a request,
 * bounds it with a configured timeout, and maps both success and failure into the returned future.
 */
public final class RequestWrapper implements EventConsumer, Notifiable, AsyncCallable, SignalFactory, ResultCallback2 {
  public final int kind;
  public final Object target;

  @Override
  public final ListenableFuture callAsync() {
    TaskFactory tf = (TaskFactory) target;

    String type;
    // When the remote TIMED_FLAG is true, a fixed session type replaces the task's own tag as the
    // signal key.
    if (((Boolean) AdSdk.instance.config.get(ConstantTable.TIMED_FLAG)).booleanValue()) {
      type = AdTypes.SESSION_TYPE.name();
    } else {
      type = tf.tag;
    }

    SessionBuilder builder = tf.info.getSessionBuilder();
    RequestParams requestParams = new RequestParams();
    requestParams.context = tf.context;

    AdRequestBuilder2 requestBuilder = new AdRequestBuilder2();

    requestBuilder.adUnitId = StringTable.decode("", "");
    requestBuilder.adSizeInfo = tf.config.requestInfo;
    AdSize sizeParams = new AdSize();
    requestBuilder.adConfig = sizeParams;

    requestParams.request = requestBuilder.build();

    builder.request = new RequestModule(requestParams);

    SignalParams signalParams = new SignalParams();
    signalParams.key = type;
    builder.settings = new SignalConfig(signalParams);

    new HashSet<>();
    new HashSet<>();
    new HashSet<>();
    new HashSet<>();
    new HashSet<>();
    new HashSet<>();
    new HashSet<>();
    new HashSet<>();
    new HashSet<>();
    new HashSet<>();
    new HashSet<>();
    new HashSet<>();
    new HashSet<>();
    new HashSet<>();

    FutureAdapter future = FutureAdapter.wrap(builder.build().getResponseInfo());

    // The timeout in milliseconds comes from remote config and is enforced on the task's
    // scheduler.
    FutureAdapter withTimeout = (FutureAdapter) Futures.withTimeout(
      future,
      (Long) AdSdk.instance.config.get(ConstantTable.TIMEOUT_FLAG),
      TimeUnit.MILLISECONDS,
      tf.scheduler);

    ListenableFuture transform = Futures.transform(withTimeout, NullableMapper.INSTANCE, tf.executorService);
    // Any Exception failure, including the timeout, is routed to FallbackMapper on the task's
    // executor.
    ListenableFuture catching = Futures.catching(transform, Exception.class, FallbackMapper.INSTANCE, tf.executorService);

    return catching;
  }

  @Override
  public final void onResult(Object argument) {
    MediaPeriodId holder = (MediaPeriodId) target;
    PackageExtra event = (PackageExtra) argument;
    int eventTime = PlayerStateHolder.instanceCount;
    event.apply(holder.state);
  }

  @Override
  public final void onStateChanged(boolean success) {
    // Any kind other than 2 falls through to case 1, so target is treated as a Completer.
    switch (kind) {
      default:
      case 1: {
        Completer adapter = (Completer) target;
        if (success) {
          adapter.complete(null);
        } else {
          String message = StringTable.decode("", "");
          // Failure completes the Completer exceptionally with a plain Exception.
          adapter.completeExceptionally(new Exception(message));
        }
        break;
      }
      case 2: {
        ObjectNotifier notifier = (ObjectNotifier) target;
        if (success) {
          notifier.notifyValue();
        } else {
          String message = StringTable.decode("", "");
          // Failure is reported to the notifier as a CodedException2 with code 1.
          CodedException2 exception = new CodedException2(1, message);
          notifier.notifyError(exception);
        }
        break;
      }
    }
  }

  public RequestWrapper(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final ResultBuilder buildSignal(Marker8 marker) {
    AdLoaderImpl adLoaderImpl = (AdLoaderImpl) target;
    // Request building is delegated entirely to the target AdLoaderImpl.
    ResultBuilder builder = adLoaderImpl.buildRequest(marker);
    return builder;
  }
}
