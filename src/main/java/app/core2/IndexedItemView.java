/*
 * Supplies HashIterator's values by index, reading each one from the ItemSource through
 * ItemSource.itemAt.
 */
package app.core2;

public final class IndexedItemView extends HashIterator {

  public final ItemSource source;

  public IndexedItemView(ItemSource n) {
    super(n);
    this.source = n;
  }

  @Override
  public final Object valueAt(int i) {
    return ItemSource.itemAt(source, i);
  }
}
