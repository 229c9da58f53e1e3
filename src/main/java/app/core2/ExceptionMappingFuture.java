/*
 * A future that completes from an input future, replacing failures of one exception type with a
 * value computed by the subclass. run copies the three fields, returns early if any is null or
 * this future was cancelled, and otherwise mirrors the input's success, forwards a failure of any
 * other type, or hands a matching failure and the fallback to mapException and then onSuccess.
 * Fields are cleared as soon as they are consumed, so a second run exits at the null check.
 */
package app.core2;

import java.util.Objects;
import java.util.concurrent.ExecutionException;

import javax.annotation.CheckForNull;

import app.remote2.TextJoiner;
import app.strings.MessageBuilder;

public abstract class ExceptionMappingFuture extends DefaultImpl
    implements Runnable {
  @CheckForNull
  public ListenableFuture inputFuture;
  @CheckForNull
  public Class exceptionType;
  @CheckForNull
  public Object fallback;

  public ExceptionMappingFuture(final ListenableFuture inputFuture, final Class exceptionType, final Object fallback) {
    this.inputFuture = (ListenableFuture) Objects.requireNonNull(inputFuture);
    this.exceptionType = exceptionType;
    this.fallback = fallback;
  }

  @Override
  public final void run() {
    final ListenableFuture localInputFuture = inputFuture;
    final Class localExceptionType = exceptionType;
    final Object localFallback = fallback;
    final boolean isFallbackNull = localFallback == null;
    final boolean isInputFutureNull = localInputFuture == null;
    final boolean isExceptionTypeNull = localExceptionType == null;
    if ((isInputFutureNull | isExceptionTypeNull | isFallbackNull)
        || value instanceof CancellationValue) {
      return;
    }

    // Clearing the input first means a later run or clearReferences finds no input to act on.
    this.inputFuture = null;
    Throwable throwable = null;
    Object localResult = null;
    try {
      // A failure the input exposes directly skips Futures.getDone and its ExecutionException
      // wrapping.
      if (localInputFuture instanceof FailureSource) {
        throwable = ((FailureSource) localInputFuture).getFailure();
      }

      if (throwable == null) {
        localResult = Futures.getDone(localInputFuture);
      }
    } catch (final ExecutionException executionException) {
      Throwable cause = executionException.getCause();
      // An ExecutionException without a cause is replaced by a NullPointerException whose message
      // names both classes, so the type test below always has a throwable.
      if (cause == null) {
        cause = new NullPointerException(
            MessageBuilder.build("", "") + String.valueOf(localInputFuture.getClass())
                + MessageBuilder.build("", "") + String.valueOf(executionException.getClass()) + MessageBuilder.build("", ""));
      }
      localResult = null;
      throwable = cause;
    } catch (final Error | RuntimeException error) {
      throwable = error;
      localResult = null;
    }

    if (throwable == null) {
      setResult(localResult);
      return;
    }

    final boolean isExpectedType = localExceptionType.isInstance(throwable);
    // A failure of any other type is not mapped; this future adopts the input and so fails the
    // same way.
    if (!isExpectedType) {
      setFuture(localInputFuture);
      return;
    }

    Object mapped;
    try {
      mapped = mapException(localFallback, throwable);
    } catch (final Throwable mappingFailure) {
      try {
        // Interrupt handling runs before the failure is recorded, and the finally clears the type
        // and fallback even if setException throws.
        TraceHelper.handleInterrupt(mappingFailure);
        setException(mappingFailure);
      } finally {
        exceptionType = null;
        fallback = null;
      }

      return;
    }

    exceptionType = null;
    fallback = null;
    onSuccess(mapped);
  }

  @CheckForNull
  @Override
  public final String pendingToString() {
    final ListenableFuture localInputFuture = this.inputFuture;
    final Class localExceptionType = this.exceptionType;
    final Object localFallback = this.fallback;
    final String superString = super.pendingToString();
    String futuresPending;

    if (localInputFuture != null) {
      final String futureString = localInputFuture.toString();
      futuresPending = TextJoiner.join("", "", new StringBuilder(), futureString, "", "");
    } else {
      futuresPending = "";
    }

    // Type and fallback are described only while both are still set; otherwise the base
    // description is used, and null is returned when that is null too.
    if (localExceptionType != null && localFallback != null) {
      final String exception = localExceptionType.toString();
      final String methodName = localFallback.toString();

      return android.support.v4.media.session.c_2.c(futuresPending)
          .append(MessageBuilder.build("", "")).append(exception)
          .append(MessageBuilder.build("", "")).append(methodName)
          .append(MessageBuilder.build("", "")).toString();
    }

    if (superString != null) {
      return futuresPending.concat(superString);
    }

    return null;
  }

  public abstract void onSuccess(Object result);

  public abstract Object mapException(Object fallback, Throwable throwable) throws Exception;

  @Override
  public final void clearReferences() {
    this.maybePropagateCancellation(this.inputFuture);
    this.inputFuture = null;
    this.exceptionType = null;
    this.fallback = null;
  }
}
