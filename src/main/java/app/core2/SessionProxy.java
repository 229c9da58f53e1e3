/*
 * Wraps a BinaryValue through KeyClassHolder and adds no behaviour of its own.
 */
package app.core2;

public final class SessionProxy extends KeyClassHolder {

  public SessionProxy(BinaryValue value) {
    super(value);
  }
}
