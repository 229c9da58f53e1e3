/*
 * Value holding a name and its own copy of a list. It supports equality, hashing and copy, while
 * boolean, number and string conversion and call throw IllegalStateException.
 */
package app.expr;

import app.util.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TemplateValue implements Value {

  public final java.util.ArrayList values;

  public final String name;

  @Override
  public final Iterator iterator2() {
    return null;
  }

  @Override
  public final Boolean toBoolean() {
    throw new IllegalStateException(StringDecoder.lookupString("", ""));
  }

  @Override
  public final Value copy() {
    return this;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof TemplateValue)) {
      return false;
    } else {
      TemplateValue templateValue = (TemplateValue) other;
      // Names compare null-safely: two null names match, while a null and a non-null name do not.
      if (name != null ? !name.equals(templateValue.name) : templateValue.name != null) {
        return false;
      }
      return values.equals(templateValue.values);
    }
  }

  @Override
  public final Double toDouble() {
    throw new IllegalStateException(StringDecoder.lookupString("", ""));
  }

  @Override
  public final int hashCode() {
    // A null name hashes as 0, leaving just values.hashCode(); otherwise the result is 31 times
    // the name hash plus that.
    int result = name != null ? name.hashCode() : 0;
    result = 31 * result + this.values.hashCode();
    return result;
  }

  public TemplateValue(String name, List value) {
    this.name = name;
    this.values = new ArrayList();
    // The list is copied, so later changes to the caller's list do not show here; a null list
    // makes addAll throw NullPointerException.
    this.values.addAll(value);
  }

  @Override
  public final String toStringValue() {
    throw new IllegalStateException(StringDecoder.lookupString("", ""));
  }

  @Override
  public final Value call(String name, Scope2 scope, List args) {
    throw new IllegalStateException(StringDecoder.lookupString("", ""));
  }
}
