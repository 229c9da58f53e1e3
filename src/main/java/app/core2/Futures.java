/*
 * Static helpers that build ListenableFutures. Catching, transform and async variants each create
 * a derived future, register it as a listener on the input and return it at once. submit and
 * submitAsync chain on an already completed null future. The class also implements several
 * pass-through converters through its shared static instances.
 */
package app.core2;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class Futures
    implements JsonDecoder,
        JsonParser,
        JsonEncoder,
        ConstructorFactory,
        Accepter,
        ExceptionMapper,
        TimeMapper {
  public static final DirectAdapter DIRECT_ADAPTER = new DirectAdapter(1);
  /**
   * Futures has no fields, so these three instances behave identically.
   */
  public static final Futures IDENTITY = new Futures();
  public static final ProviderFactory14 NON_NEGATIVE_CHECKER = new ProviderFactory14(2);
  public static final Futures NULL_CHECKER = new Futures();
  public static final FactorySupplier2 FALLBACK_CONVERTER = new FactorySupplier2(1);
  public static final SuccessConverter SUCCESS_CONVERTER = new SuccessConverter(2);
  public static final Collector COLLECTOR = new Collector(1);
  public static final Futures PASSTHROUGH = new Futures();

  public Futures() {}

  /**
   * Values of zero or more pass through unchanged; -1 throws IllegalArgumentException whose
   * message is built from the field and the value.
   */
  public static int checkNonNegative(int value, String field) {
    if (value < 0) {
      throw new IllegalArgumentException(
          androidx.appcompat.widget.c0_2.a(
              "",
              "",
              android.support.v4.media.session.c_2.c(field),
              value));
    }
    return value;
  }

  /**
   * A null obj1 is reported first, whatever obj2 is, with obj2 in the message; a null obj2 alone
   * gives a message containing obj1.
   */
  public static void requireNonNulls(Object obj1, Object obj2) {
    if (obj1 != null) {
      if (obj2 == null) {
        throw new NullPointerException(
            StringTable.MessageBuilder.get("", "")
                + obj1
                + StringTable.MessageBuilder.get("", ""));
      }
    } else {
      throw new NullPointerException(
          StringTable.MessageBuilder.get("", "")
              + obj2);
    }
  }

  public static TaskFactory2 allAsList(Iterable iterable) {
    PartitionRange cursor = ImmutableList.EMPTY_RANGE;
    // Iterable must be a Collection, because it is cast for the copy.
    Objects.requireNonNull(iterable);
    ImmutableList copy = ImmutableList.copyOf((Collection) iterable);
    return new TaskFactory2(true, copy);
  }

  public static ListenableFuture successfulAsList(Iterable iterable) {
    PartitionRange cursor = ImmutableList.EMPTY_RANGE;
    ImmutableList copy = ImmutableList.copyOf((Collection) iterable);
    return new CollectionFuture(copy);
  }

  public static ListenableFuture catching(
      ListenableFuture listenableFuture,
      Class cls,
      Mapper converter,
      Executor executor) {
    CatchingFuture catchingFuture = new CatchingFuture(listenableFuture, cls, converter);
    // The derived future listens on the input through the executor as wrapped together with that
    // future; catchingFallback, transform and transformAsync register the same way.
    listenableFuture.addListener(
        catchingFuture, CollectionUtils2.wrapExecutor(executor, catchingFuture));
    return catchingFuture;
  }

  public static ListenableFuture catchingFallback(
      ListenableFuture listenableFuture,
      Class cls,
      Function f,
      Executor executor) {
    CatchingFallbackFuture catchingFallbackFuture =
        new CatchingFallbackFuture(listenableFuture, cls, f);
    listenableFuture.addListener(
        catchingFallbackFuture, CollectionUtils2.wrapExecutor(executor, catchingFallbackFuture));
    return catchingFallbackFuture;
  }

  public static ListenableFuture immediateFailedFuture(Throwable th) {
    // A null throwable fails here rather than producing a failed future with no cause.
    Objects.requireNonNull(th);
    return new FailedFuture(th);
  }

  public static ListenableFuture immediateFuture(Object obj) {
    // Null maps to the shared ImmediateValueFuture.NULL instance, and any other value gets a new
    // future.
    return obj == null
        ? ImmediateValueFuture.NULL
        : new ImmediateValueFuture(obj);
  }

  public static ListenableFuture submitAsync(AsyncCallable task, Executor executor) {
    // Chaining on a completed null future makes task.callAsync run through executor, and its
    // future becomes the result.
    return transformAsync(immediateFuture(null), input -> task.callAsync(), executor);
  }

  public static ListenableFuture submit(java.util.concurrent.Callable task, Executor executor) {
    // Same chain as submitAsync, except the Callable's plain return value is wrapped with
    // immediateFuture.
    return transformAsync(immediateFuture(null), input -> immediateFuture(task.call()), executor);
  }

  public static ListenableFuture transform(
      ListenableFuture listenableFuture,
      Mapper fn,
      Executor executor) {
    int i = TrustedFutures.VERSION;
    // Transform null-checks fn here, while transformAsync null-checks executor instead.
    Objects.requireNonNull(fn);
    PendingRequest transformFuture =
        new PendingRequest(listenableFuture, fn);
    listenableFuture.addListener(
        transformFuture,
        CollectionUtils2.wrapExecutor(executor, transformFuture));
    return transformFuture;
  }

  public static ListenableFuture transformAsync(
      ListenableFuture listenableFuture,
      Function f,
      Executor executor) {
    int i = TrustedFutures.VERSION;
    Objects.requireNonNull(executor);
    CallableTask transformFuture = new CallableTask(listenableFuture, f);
    listenableFuture.addListener(
        transformFuture,
        CollectionUtils2.wrapExecutor(executor, transformFuture));
    return transformFuture;
  }

  public static ListenableFuture withTimeout(
      ListenableFuture listenableFuture,
      long j,
      TimeUnit timeUnit,
      ScheduledExecutorService scheduledExecutorService) {
    // An input that is already done is returned as is, and no timer is scheduled.
    if (listenableFuture.isDone()) {
      return listenableFuture;
    }
    TimeoutFuture timeoutFuture = new TimeoutFuture(listenableFuture);
    TimeoutRunnable timeoutRunnable = new TimeoutRunnable(timeoutFuture);
    // The timer handle is kept on the timeout future. The same runnable is also added as a
    // listener on the input, so it runs both from the scheduler after j timeUnits and when the
    // input completes.
    timeoutFuture.timeoutTask =
        scheduledExecutorService.schedule(timeoutRunnable, j, timeUnit);
    listenableFuture.addListener(timeoutRunnable, DirectExecutor.INSTANCE);
    return timeoutFuture;
  }

  public static Object getDone(Future future) throws ExecutionException {
    // A pending future throws IllegalStateException instead of blocking; for a done future, an
    // ExecutionException passes to the caller.
    if (!future.isDone()) {
      throw new IllegalStateException(
          MessageFormatter.format(
              StringTable.MessageBuilder.get("", ""),
              new Object[] {future}));
    }
    return CodecUtil.getUninterruptibly(future);
  }

  public static Object getUnchecked(Future future) {
    try {
      return CodecUtil.getUninterruptibly(future);
    } catch (ExecutionException e) {
      // The failure's cause is rethrown unchecked: an Error goes into ErrorWrapper, and anything
      // else into WrappedRuntimeException.
      Throwable cause = e.getCause();
      if (cause instanceof Error) {
        throw new ErrorWrapper((Error) cause);
      }
      throw new WrappedRuntimeException(cause);
    }
  }

  public static void addCallback(
      final ListenableFuture future,
      final EventCallback callback,
      Executor executor) {
    Objects.requireNonNull(callback);
    // The callback runs on executor through a CallbackRunnable that holds the future once the
    // future completes.
    future.addListener(
        new CallbackRunnable(
            future,
            callback,
            3),
        executor);
  }

  @Override
  public final Constructor getConstructor2() {
    try {
      // Loads the class named in the string table and requires it to subclass MediaTrack. It then
      // returns its public no-arg constructor, and any failure, checked or not, is rethrown as is.
      return Class.forName(
              StringTable.MessageBuilder.get(
                  "",
                  ""))
          .asSubclass(MediaTrack.class)
          .getConstructor();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public final void accept(Object obj) {
    ((StateListener2) obj).onStop();
  }

  public Futures(int kind) {}

  @Override
  public final Object apply(Object exception) {
    // Any argument that is an Exception maps to an empty string; any other type fails the cast.
    Exception e = (Exception) exception;
    return "";
  }

  @Override
  public final JSONObject toJson(Object obj) throws JSONException {
    return (JSONObject) obj;
  }

  @Override
  public final Object parse(JSONObject jSONObject) throws JSONException {
    return jSONObject;
  }

  @Override
  public final long identity(long j) {
    return j;
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the throwable itself is thrown. The RuntimeException return type
    // lets callers write throw rethrow(t).
    throw (T) thrown;
  }
}
