/*
 * A random-access list that can be copied at a new capacity and frozen with makeImmutable.
 */
package app.core2;

import java.util.List;
import java.util.RandomAccess;

public interface MutableListContract extends List, RandomAccess {
    MutableListContract copyWithCapacity(int capacity);

    boolean isMutable();

    void makeImmutable();
}
