/*
 * Exposes a read-only list over every second slot of a shared array, starting at offset, without
 * copying. For example, with offset 1, index 2 reads slot 5.
 */
package app.core2;

import java.util.Objects;

import app.strings.MessageBuilder;

public final class ArrayRangeList extends ImmutableList<Object> {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int size;

    public ArrayRangeList(Object[] elements, int offset, int size) {
        this.elements = elements;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final Object get(int index) {
        int size = this.size;
        MessageBuilder.decode("", "");
        Preconditions.checkElementIndex(index, size);
        // The index is checked against size before the array is read, and a null in the chosen
        // slot throws rather than being returned.
        Object element = this.elements[index + index + this.offset];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean isPartialView() {
        // Reports true because the list is a view over only some slots of the elements array.
        return true;
    }
}
