/*
 * Logs the incoming error, cast to Exception, and recovers with an already completed future
 * holding null.
 */
package app.core2;

import app.strings.MessageBuilder;

public final class LoggingFailureMapper implements ResponseParser2 {
  @Override
  public final ListenableFuture apply(Object error) {
    app.util.DebugLog.logWithThrowable(MessageBuilder.decode("", ""),
        (Exception) error);
    return Futures.immediateFuture(null);
  }
}
