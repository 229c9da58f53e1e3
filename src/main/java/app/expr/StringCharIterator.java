/*
 * Yields one element per character of source.value, but each element is the index as a
 * StringValue, not the character. For "ab" it gives "0" then "1", then throws
 * NoSuchElementException.
 */
package app.expr;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class StringCharIterator implements Iterator {

  public final StringValue source;

  public int index;

  @Override
  public final Object next() {
    int i = index;
    if (i >= source.value.length()) {
      throw new NoSuchElementException();
    }
    index = i + 1;
    return new StringValue(String.valueOf(i));
  }

  @Override
  public final boolean hasNext() {
    return index < source.value.length();
  }

  public StringCharIterator(StringValue value) {
    this.source = value;
    index = 0;
  }
}
