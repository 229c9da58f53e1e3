package app.core2;

import app.strings.MessageBuilder;
import app.util.Debugger;

public final class LoggingFailureMapper implements ResponseParser2 {
  @Override
  public final FutureResult mapError(Object error) {
    Debugger.logWithThrowable(MessageBuilder.decode("", ""),
        (Exception) error);
    return Futures.immediateFuture(null);
  }
}
