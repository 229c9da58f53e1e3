/*
 * Checked exception whose message joins the limit, size and count values between resolved text
 * pieces.
 */
package app.core2;

import app.strings.StringResolver;

public final class CodedException3 extends Exception {
  public CodedException3(int limit, int size, int count) {
    super(
        StringResolver.resolve("", "")
            + limit
            + StringResolver.resolve("", "")
            + size
            + StringResolver.resolve("", "")
            + count);
  }
}
