/*
 * Read-only iterator over the key set of an EventParams2 bundle, casting each key to String.
 * remove always throws UnsupportedOperationException, so the bundle can't be changed through it.
 */
package app.measurement;

import app.strings.StringDecoder;

import java.util.Iterator;

public final class StringKeyIterator implements Iterator 
{
  public final Iterator iterator;

  public StringKeyIterator (final EventParams2 params)
  {
    this.iterator = params.bundle.keySet ().iterator ();
  }

  @Override
  public final boolean hasNext ()
  {
    return this.iterator.hasNext ();
  }

  @Override
  public final String next ()
  {
    return (String) this.iterator.next ();
  }

  @Override
  public final void remove ()
  {
    throw new UnsupportedOperationException (StringDecoder.decode ("", ""));
  }
}
