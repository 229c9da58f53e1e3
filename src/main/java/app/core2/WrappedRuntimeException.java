/*
 * Unchecked exception built only from a cause, which may be null; its message is the cause's
 * toString, or null when there is no cause.
 */
package app.core2;

import javax.annotation.CheckForNull;

public final class WrappedRuntimeException extends RuntimeException {
  public WrappedRuntimeException(@CheckForNull Throwable cause) {
    super(cause);
  }
}
