/*
 * Exposes the items of an ItemSource by index, returning a fresh ItemCursor over the source for
 * each requested position.
 */
package app.core2;

public final class IndexedListView
  extends HashIterator
{
  public final ItemSource source;
  
  public IndexedListView(ItemSource source)
  {
    super(source);
    this.source = source;
  }
  
  @Override
  public final Object valueAt(int index)
  {
    return new ItemCursor(source, index);
  }
}
