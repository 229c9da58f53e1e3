package app.core2;

import java.io.IOException;

/**
 * Wraps IO exceptions with an error code.
 */
public final class IOExceptionWrapper extends ErrorCodeException {

  public IOExceptionWrapper(IOException e, int i) {
    super(e, i);
  }
}
