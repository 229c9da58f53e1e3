package app.expr;

import java.util.List;
import java.util.RandomAccess;

/** A repeated field's list: it can be frozen, and copied into a larger one that can change. */
public interface ProtoList2 extends List, RandomAccess {
    boolean isMutable();

    void makeImmutable();

    ProtoList2 mutableCopyWithCapacity(int capacity);
}
