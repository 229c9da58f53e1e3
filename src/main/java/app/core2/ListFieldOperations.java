/*
 * Manages list fields reached by raw offset through UnsafeAccess, replacing an immutable list with
 * a mutable copy whenever a writable list is needed.
 */
package app.core2;

import app.expr.UnsafeAccess;

import java.util.List;

public final class ListFieldOperations extends FieldOperations {
    @Override
    public final List getList(Object obj, long j) {
        MutableListContract mutableListContractAsMutable = (MutableListContract) UnsafeAccess.getObject(obj, j);
        if (mutableListContractAsMutable.isMutable()) {
            return mutableListContractAsMutable;
        }
        int size = mutableListContractAsMutable.size();
        // Capacity is 10 for an empty list and double the size otherwise, so 4 elements get room
        // for 8; the copy is written back so later reads find it.
        MutableListContract mutableListContractCopyWithCapacity = mutableListContractAsMutable.copyWithCapacity(size == 0 ? 10 : size + size);
        UnsafeAccess.putObject(obj, j, mutableListContractCopyWithCapacity);
        return mutableListContractCopyWithCapacity;
    }

    @Override
    public final void makeImmutable(Object obj, long j) {
        ((MutableListContract) UnsafeAccess.getObject(obj, j)).makeImmutable();
    }

    @Override
    public final void mergeLists(Object obj, Object obj2, long j) {
        MutableListContract ownList = (MutableListContract) UnsafeAccess.getObject(obj, j);
        List otherList = (MutableListContract) UnsafeAccess.getObject(obj2, j);
        int size = ownList.size();
        int size2 = otherList.size();
        // Only when both lists have elements is an immutable own list copied with room for both,
        // for example 3 and 2 give capacity 5, before the other's elements are appended.
        if (size > 0 && size2 > 0) {
            if (!ownList.isMutable()) {
                ownList = ownList.copyWithCapacity(size2 + size);
            }
            ownList.addAll(otherList);
        }
        // When obj's list was empty, obj's field is set to obj2's list object itself, so both
        // objects then share one instance.
        if (size > 0) {
            otherList = ownList;
        }
        UnsafeAccess.putObject(obj, j, otherList);
    }
}
