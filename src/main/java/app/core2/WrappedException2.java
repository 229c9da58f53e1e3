/*
 * An exception that only wraps a cause, with a null message; each wrap overload builds the same
 * thing, and the int argument is ignored.
 */
package app.core2;

import java.io.IOException;

public final class WrappedException2 extends Exception {

  public WrappedException2(Throwable e) {
    super(null, e);
  }

  public static WrappedException2 wrap(RuntimeException e) {
    return new WrappedException2(e);
  }

  public static WrappedException2 wrap(Exception e, int dummy) {
    return new WrappedException2(e);
  }

  public static WrappedException2 wrap(IOException e) {
    return new WrappedException2(e);
  }

}
