/*
 * Argument exception whose message StringHelper builds from two integer indices.
 */
package app.expr;

import app.util.checks.StringHelper;

public final class InvalidIndexException extends IllegalArgumentException {

  public InvalidIndexException(int i, int j) {
    super(StringHelper.appendFields("", "", new StringBuilder(), i, "", "", j));
  }
}
