package app.core2;

import java.util.NoSuchElementException;

import javax.annotation.CheckForNull;

/**
 * An immutable set of several elements (none for EMPTY), as ImmutableSet.construct lays them out: the elements in
 * their order, and an open-addressing table (mask = its length - 1) that contains() probes the same way.
 */
public final class RegularImmutableSet extends ImmutableSet {
    public static final RegularImmutableSet EMPTY = new RegularImmutableSet(EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);

    public final transient Object[] elements;
    public final transient int hashCode;
    public final transient Object[] table;
    public final transient int mask;
    public final transient int size;

    public RegularImmutableSet(Object[] elements, int hashCode, Object[] table, int mask, int size) {
        this.elements = elements;
        this.hashCode = hashCode;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public boolean contains(@CheckForNull Object target) {
        if (target == null || table.length == 0) {
            return false;
        }
        for (int i = MessageCodec.mixHash(target.hashCode()); ; i++) {
            Object candidate = table[i & mask];
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(target)) {
                return true;
            }
        }
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public ByteIterator unmodifiableIterator() {
        return new ByteIterator(0) {
            int next;

            @Override
            public boolean hasNext() {
                return next < size;
            }

            @Override
            public Object next() {
                if (next >= size) {
                    throw new NoSuchElementException();
                }
                return elements[next++];
            }
        };
    }

    @Override
    public Object[] internalArray() {
        return elements;
    }

    @Override
    int getStartOffset() {
        return 0;
    }

    @Override
    int getEndOffset() {
        return size;
    }

    @Override
    public int copyInto(Object[] dst, int offset) {
        System.arraycopy(elements, 0, dst, offset, size);
        return offset + size;
    }

    @Override
    public ImmutableList createAsList() {
        return ImmutableList.asImmutableList(elements, size);
    }

    @Override
    boolean isPartial() {
        return false;
    }

    @Override
    public int hashCode() {
        return hashCode;
    }
}
