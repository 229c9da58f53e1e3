/*
 * A list whose size is always zero, so every get throws IndexOutOfBoundsException naming the index
 * asked for.
 */
package app.core2;

import java.util.AbstractList;
import java.util.RandomAccess;

/** The shared list with no elements. */
public final class EmptyList extends AbstractList implements RandomAccess {
    public static final EmptyList INSTANCE = new EmptyList();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException(String.valueOf(index));
    }

    @Override
    public int size() {
        return 0;
    }
}
