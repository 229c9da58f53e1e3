/*
 * List-field merger for fields known to hold ProtoList2. Each field is read and written by offset
 * through UnsafeAccess, and freezing is done in place.
 */
package app.expr;

public final class ProtoListMerger extends ListMerger {

  public ProtoListMerger() {}

  @Override
  public final void makeImmutable(Object message, long offset) {
    ProtoList2 list = (ProtoList2) UnsafeAccess.getObject(message, offset);
    list.makeImmutable();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void mergeList(Object messageCopy, Object message, long offset) {
    ProtoList2 copyList = (ProtoList2) UnsafeAccess.getObject(messageCopy, offset);
    ProtoList2 mutableCopy = (ProtoList2) UnsafeAccess.getObject(message, offset);

    int size = copyList.size();
    int sourceSize = mutableCopy.size();
    // Appends only when both lists have items, first copying a frozen destination with room for
    // both.
    if (size > 0 && sourceSize > 0) {
      if (!copyList.isMutable()) {
        copyList = copyList.mutableCopyWithCapacity(size + sourceSize);
      }
      copyList.addAll(mutableCopy);
    }
    // An empty destination is replaced by the source list object itself: [] merged with [x] leaves
    // the field pointing at the source's list.
    if (size > 0) {
      mutableCopy = copyList;
    }
    UnsafeAccess.putObject(messageCopy, offset, mutableCopy);
  }
}
