/*
 * Immutable view of a window of a parent list, starting at offset and holding size elements; reads
 * shift each index by offset into the parent.
 */
package app.core2;

import javax.annotation.CheckForNull;

import stringtable.MessageBuilder;

public final class SubList extends ImmutableList {
    public final ImmutableList list;
    public final transient int offset;
    public final transient int size;

    public SubList(ImmutableList list, int offset, int size) {
        this.list = list;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final int arrayStart() {
        return this.list.arrayStart() + this.offset;
    }

    /**
     * The index is checked against this view's size, not the parent's, so i equal to size throws
     * even when the parent has more elements.
     */
    @Override
    public final Object get(int i) {
        int size = this.size;
        MessageBuilder.build("","");
        Preconditions.checkElementIndex(i, size);
        return this.list.get(i + this.offset);
    }

    @Override
    @CheckForNull
    public final Object[] backingArray() {
        return this.list.backingArray();
    }

    /**
     * Bounds are checked against this view, then the parent is sliced directly: with offset 2,
     * subList(1, 3) becomes parent.subList(3, 5).
     */
    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, this.size);
        ImmutableList parent = this.list;
        int offset = this.offset;
        return parent.subList(fromIndex + offset, toIndex + offset);
    }

    /**
     * End of the window in the shared backing array, one past its last element.
     */
    @Override
    public final int arrayEnd() {
        return this.list.arrayStart() + this.offset + this.size;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }
}
