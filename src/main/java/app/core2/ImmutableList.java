/*
 * Presents a fixed sequence through the List interface. Factories copy or wrap an array into
 * ArrayBacked, subList hands out ranges, and every mutator throws. Search, equality and hashing
 * walk elements by index through get, so a subclass supplies get, size and whether it is a partial
 * view. Array access through backingArray, arrayStart and arrayEnd feeds ImmutableCollection's
 * internalArray and offset methods, and it throws in subclasses that keep no array.
 */
package app.core2;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

/** A list that never changes after it is made, over a range of an array or of another such list. */
public abstract class ImmutableList<E> extends ImmutableCollection<E> implements List<E>, RandomAccess {

    /** The list of no elements. */
    public static final ImmutableList EMPTY_LIST = new ArrayBacked(EMPTY_ARRAY, 0);

    /** The iterator over the empty list. */
    public static final PartitionRange EMPTY_RANGE = new PartitionRange(EMPTY_LIST, 0);

    /** A list over the first length elements of array, which the caller hands over and no longer changes. */
    public static ImmutableList asImmutableList(Object[] array, int length) {
        // Zero length always yields the shared EMPTY_LIST, whatever array was passed.
        return length == 0 ? EMPTY_LIST : new ArrayBacked(array, length);
    }

    public static ImmutableList fromArray(Object[] array, int length) {
        return asImmutableList(array, length);
    }

    /** A list of the given elements, none of them null. */
    public static ImmutableList of(Object... elements) {
        // Cloning keeps later changes to the caller's varargs array out of the list.
        Object[] array = elements.clone();
        for (Object element : array) {
            // Any null element throws NullPointerException before a list is made, so lists built
            // here hold no nulls.
            Objects.requireNonNull(element);
        }
        return asImmutableList(array, array.length);
    }

    public static FrozenListBuilder builder() {
        return new FrozenListBuilder();
    }

    public static ImmutableList copyOf(Collection elements) {
        // A whole immutable list is returned as it is, while a partial view is copied so the
        // result holds only its own elements.
        if (elements instanceof ImmutableList && !((ImmutableList) elements).isPartialView()) {
            return (ImmutableList) elements;
        }
        Object[] array = elements.toArray();
        for (Object element : array) {
            Objects.requireNonNull(element);
        }
        return asImmutableList(array, array.length);
    }

    @Override
    public ByteIterator unmodifiableIterator() {
        return new PartitionRange(this, 0);
    }

    @Override
    public ListIterator<E> listIterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        return new PartitionRange(this, index);
    }

    @Override
    public int indexOf(@CheckForNull Object object) {
        // The factories reject null elements, so null is reported absent at once.
        if (object == null) {
            return -1;
        }
        for (int i = 0; i < size(); i++) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(@CheckForNull Object object) {
        if (object == null) {
            return -1;
        }
        for (int i = size() - 1; i >= 0; i--) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean contains(@CheckForNull Object object) {
        return indexOf(object) >= 0;
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        // Requires 0 <= fromIndex <= toIndex <= size, and throws otherwise.
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        // A range covering the whole list returns this list; on a list of 3, subList(0, 3) gives
        // the same list.
        if (length == size()) {
            return this;
        }
        // subList(1, 1) returns EMPTY_LIST, and subList(1, 3) on a list of 4 gives a two-element
        // view starting at index 1.
        return length == 0 ? EMPTY_LIST : new SubList(this, fromIndex, length);
    }

    @Override
    public final E set(int index, E element) {
        // All four index-based mutators throw, so an ImmutableList never changes through List
        // methods.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final E remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ImmutableList createBuilder() {
        return this;
    }

    @Override
    public int copyInto(Object[] dst, int offset) {
        // Returns the next free slot: copying 3 elements at offset 2 fills slots 2 to 4 and
        // returns 5.
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[offset + i] = get(i);
        }
        return offset + size;
    }

    /** The array the elements stand in, or null when they are not in one. */
    @CheckForNull
    public Object[] backingArray() {
        return null;
    }

    public int arrayStart() {
        // Throws unless a subclass overrides it, as ArrayBacked does together with backingArray
        // and arrayEnd.
        throw new UnsupportedOperationException();
    }

    public int arrayEnd() {
        throw new UnsupportedOperationException();
    }

    @Override
    @CheckForNull
    public Object[] internalArray() {
        return backingArray();
    }

    @Override
    int getStartOffset() {
        return arrayStart();
    }

    @Override
    int getEndOffset() {
        return arrayEnd();
    }

    /** Whether the list is a view of a larger structure. */
    public abstract boolean isPartialView();

    @Override
    boolean isPartial() {
        return isPartialView();
    }

    @Override
    public boolean equals(@CheckForNull Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof List)) {
            return false;
        }
        List other = (List) object;
        int size = size();
        if (size != other.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            // Objects.equals lets the other list hold nulls without throwing a
            // NullPointerException.
            if (!Objects.equals(get(i), other.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        for (int i = 0; i < size(); i++) {
            // Uses the same formula as List.hashCode, so equal lists of other kinds hash alike;
            // for ["a"] the hash is 31 * 1 + 97 = 128.
            hash = 31 * hash + get(i).hashCode();
        }
        return hash;
    }

    /** The list over the first size elements of an array. */
    static final class ArrayBacked extends ImmutableList<Object> {
        final transient Object[] array;
        /**
         * Only the first size slots of array belong to the list, and any slots beyond them are
         * never read.
         */
        private final transient int size;

        ArrayBacked(Object[] array, int size) {
            this.array = array;
            this.size = size;
        }

        @Override
        public Object get(int index) {
            // Bounds are checked against size, not the array's length, so slots past size stay
            // hidden.
            Preconditions.checkElementIndex(index, size);
            return array[index];
        }

        @Override
        public int size() {
            return size;
        }

        @Override
        public Object[] backingArray() {
            return array;
        }

        @Override
        public int arrayStart() {
            return 0;
        }

        @Override
        public int arrayEnd() {
            return size;
        }

        @Override
        public int copyInto(Object[] dst, int offset) {
            // One bulk copy of size elements takes the place of the base class's
            // element-by-element loop.
            System.arraycopy(array, 0, dst, offset, size);
            return offset + size;
        }

        @Override
        public boolean isPartialView() {
            return false;
        }
    }
}
