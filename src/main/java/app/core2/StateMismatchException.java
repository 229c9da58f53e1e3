/*
 * IllegalStateException whose message places decoded text fragments around the expected and actual
 * integers passed to the constructor.
 */
package app.core2;

import app.strings.StringDecoder;

public final class StateMismatchException extends IllegalStateException {
  public StateMismatchException(int expected, int actual) {
    super(
        StringDecoder.decode("", "")
            + expected
            + StringDecoder.decode("", "")
            + actual
            + StringDecoder.decode("", ""));
  }
}
