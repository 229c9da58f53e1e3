/*
 * List iterator over an ImmutableList starting at index, bounded by the list's size, with the list
 * kept in source.
 */
package app.core2;

public final class PartitionRange extends BoundedListIterator {
    public final ImmutableList source;

    public PartitionRange(ImmutableList list, int index) {
        super(list.size(), index);
        this.source = list;
    }
}
