/*
 * Merges and freezes repeated fields held as java.util.List, reading and writing each field
 * directly by memory offset through UnsafeAccess. makeImmutable picks a freezing strategy by list
 * kind. mergeList makes the destination message's list growable, then appends the source message's
 * list to it.
 */
package app.expr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class ListFieldSchema extends ListMerger {

  public static final Class<?> UNMODIFIABLE_LIST_CLASS =
      Collections.unmodifiableList(Collections.emptyList()).getClass();

  /**
   * A ValueList is swapped for its unmodifiable view, a list of the JDK unmodifiable class is left
   * as it is, and a random-access ProtoList2 is frozen in place. Any other list is wrapped with
   * Collections.unmodifiableList.
   */
  @Override
  public void makeImmutable(Object message, long listFieldOffset) {
    List<?> list = (List<?>) UnsafeAccess.getObject(message, listFieldOffset);
    List<?> immutableList;

    if (list instanceof ValueList) {
      immutableList = ((ValueList) list).getUnmodifiableView();
    } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
      return;
    } else if (list instanceof RandomAccess && list instanceof ProtoList2) {
      ProtoList2 protoList = (ProtoList2) list;
      if (protoList.isMutable()) protoList.makeImmutable();
      return;
    } else {
      immutableList = Collections.unmodifiableList(list);
    }

    UnsafeAccess.putObject(message, listFieldOffset, immutableList);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void mergeList(Object messageCopy, Object message, long listFieldOffset) {
    List<?> accessorCopy = (List<?>) UnsafeAccess.getObject(message, listFieldOffset);

    int copySize = accessorCopy.size();

    List<?> list = (List<?>) UnsafeAccess.getObject(messageCopy, listFieldOffset);
    // An empty destination is replaced by a new list of the matching kind, sized for the source.
    if (list.isEmpty()) {
      if (list instanceof ValueList) {
        list = new LazyStringArrayList(copySize);
      } else if (list instanceof RandomAccess && list instanceof ProtoList2) {
        list = ((ProtoList2) list).mutableCopyWithCapacity(copySize);
      } else {
        list = new ArrayList(copySize);
      }
      UnsafeAccess.putObject(messageCopy, listFieldOffset, list);
    } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
      List prevList = list;
      list = new ArrayList(list.size() + copySize);
      ((ArrayList) list).addAll(prevList);
      UnsafeAccess.putObject(messageCopy, listFieldOffset, list);
    } else if (list instanceof StringList) {
      // The new list starts empty, so inserting at its size inserts the old StringList contents at
      // index 0.
      LazyStringArrayList lazyList = new LazyStringArrayList(list.size() + copySize);
      lazyList.addAll(lazyList.size(), (StringList) list);
      UnsafeAccess.putObject(messageCopy, listFieldOffset, lazyList);
      list = lazyList;
    } else if (list instanceof RandomAccess && list instanceof ProtoList2) {
      ProtoList2 protoList = (ProtoList2) list;
      if (!protoList.isMutable()) {
        list = protoList.mutableCopyWithCapacity(list.size() + copySize);
        UnsafeAccess.putObject(messageCopy, listFieldOffset, list);
      }
    }

    int mergedSize = list.size();
    int sourceSize = accessorCopy.size();
    // Items are appended only when both sides are non-empty: destination [a] and source [b, c]
    // become [a, b, c].
    if (mergedSize > 0 && sourceSize > 0) {
      ((List<Object>) list).addAll(accessorCopy);
    }

    // When the destination started empty, the field is finally set to the source list object
    // itself, so both messages refer to the same list.
    if (mergedSize > 0) {
      accessorCopy = list;
    }
    UnsafeAccess.putObject(messageCopy, listFieldOffset, accessorCopy);
  }
}
