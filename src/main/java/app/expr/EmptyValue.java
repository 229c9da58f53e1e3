/*
 * Value standing for an empty result: it converts to 0.0, false and a decoded string, copies to
 * the shared Value.EMPTY_LIST, returns a null iterator, and rejects every method call with an
 * IllegalStateException naming the method.
 */
package app.expr;

import util.StringDecoder;

import java.util.Iterator;
import java.util.List;

public final class EmptyValue implements Value {

  @Override
  public Double toDouble() {
    return 0.0;
  }

  @Override
  public Value copy() {
    return Value.EMPTY_LIST;
  }

  @Override
  public String toStringValue() {
      return StringDecoder.decode("", "");
  }

  @Override
  public Boolean toBoolean() {
    return false;
  }

  @Override
  public Iterator iterator2() {
    return null;
  }

  @Override
  public Value call(String name, Scope2 scope, List arguments) {
    throw new IllegalStateException(
        String.format(StringDecoder.decode("", ""), name));
  }

  @Override
  public boolean equals(Object o) {
    // Every EmptyValue equals every other and all share hash code 1, so instances are
    // interchangeable as map keys.
    if (o == this) return true;
    return (o instanceof EmptyValue);
  }

  @Override
  public int hashCode() {
    return 1;
  }
}
