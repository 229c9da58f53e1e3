/*
 * Generated-style message holding a repeated EventProto field, whose default instance is
 * registered when the class loads. addItem copies the list on the first write if it is frozen.
 * dynamicMethod supplies schema info, new instances, a ListBuilder or the shared default, by
 * operation number.
 */
package app.expr;

import java.util.List;

import app.text.StringDecoder;

public final class ListMessage extends GeneratedMessage implements UnknownFieldsHolder {
  private static final ListMessage DEFAULT_INSTANCE;
  private ProtoList2 items_ = ObjectArrayList.EMPTY_LIST;

  static {
    GeneratedMessage.registerDefaultInstance(ListMessage.class, DEFAULT_INSTANCE = new ListMessage());
  }

  public static ListMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void addItem(ListMessage instance, EventProto value) {
    ProtoList2 list = instance.items_;
    // Copy-on-write: the shared EMPTY_LIST or a frozen list is replaced by a mutable copy before
    // adding, so neither is changed in place.
    if (!list.isMutable()) {
      instance.items_ = GeneratedMessage.mutableCopy(list);
    }

    instance.items_.add(value);
  }

  public static ListBuilder newBuilder() {
    return (ListBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public final EventProto getItem() {
    // Returns only the item at index 0.
    return (EventProto) this.items_.get(0);
  }

  public final List getItemsList() {
    return this.items_;
  }

  @Override
  public final Object dynamicMethod(int op) {
    switch (op - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = new Object[] {StringDecoder.decode("", ""), EventProto.class};
        ListMessage instance = DEFAULT_INSTANCE;

        return new ProtoMessageInfo(instance, "", objects);
      case 3:
        return new ListMessage();
      case 4:
        return new ListBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
