/*
 * Checked exception that wraps any Throwable as its cause, under a fixed decoded message.
 */
package app.core2;

import strings.MessageBuilder;

public final class WrappedException7 extends Exception {
  public WrappedException7(final Throwable e) {
    super(MessageBuilder.decode("", ""), e);
  }
}
