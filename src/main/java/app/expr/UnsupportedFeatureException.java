/*
 * Unchecked exception carrying one fixed message looked up through StringDecoder.
 */
package app.expr;

import app.util.StringDecoder;

public final class UnsupportedFeatureException extends RuntimeException {

  public UnsupportedFeatureException() {
    super(StringDecoder.lookupString("", ""));
  }
}
