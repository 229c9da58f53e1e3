/*
 * Combines a list of predicates with logical AND and gives the combination value-based equality,
 * hashing and a text form built from its elements.
 */
package app.core2;

import java.io.Serializable;
import java.util.List;

import javax.annotation.CheckForNull;

import strings.StringDecoder;

public final class AndPredicate implements Serializable, Predicate {
  public final List<? extends Predicate> elements;

  @Override
  public boolean test(Object t) {
    // Tests elements in list order and stops at the first one that returns false, so later
    // predicates are not run; an empty list yields true.
    for (int i = 0; i < elements.size(); i++) {
      if (!elements.get(i).test(t)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean equals(@CheckForNull Object obj) {
    if (obj instanceof AndPredicate) {
      AndPredicate that = (AndPredicate) obj;
      return elements.equals(that.elements);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Adding a fixed nonzero constant keeps this hash from matching the hash of the bare list.
    return elements.hashCode() + 0x12472c2c;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder(StringDecoder.decode("", ""));
    builder.append(StringDecoder.decode("", ""));
    boolean first = true;
    for (Object element : elements) {
      // Commas go only between elements, never before the first.
      if (!first) {
        builder.append(',');
      }
      builder.append(element);
      first = false;
    }
    return builder.append(')').toString();
  }

  public AndPredicate(List<? extends Predicate> elements) {
    this.elements = elements;
  }
}
