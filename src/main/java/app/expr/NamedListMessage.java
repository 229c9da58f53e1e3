/*
 * Message holding a name and a list of items, with one shared default instance created and
 * registered in the static initializer. dynamicMethod answers the runtime's requests for metadata,
 * new instances, builders or the default instance.
 */
package app.expr;

import app.strings.StringDecoder;

import java.util.List;

public final class NamedListMessage extends GeneratedMessage
    implements UnknownFieldsHolder {
  private static final NamedListMessage defaultInstance;
  private int bitField;
  private String name = "";
  /**
   * Starts as the shared ObjectArrayList.EMPTY_LIST; getItemsList returns this field itself, not a
   * copy.
   */
  private ProtoList2 items = ObjectArrayList.EMPTY_LIST;

  static {
    NamedListMessage instance = new NamedListMessage();
    defaultInstance = instance;
    registerDefaultInstance(NamedListMessage.class, instance);
  }

  // Dispatches the message runtime's operations by method id.
  @Override
  public final Object dynamicMethod(int method) {
    // The id is shifted down by one. Id 1 returns byte 1 and id 3 returns the field info. Ids 4 to
    // 6 return a new message, a new NamedListBuilder and the default instance. Id 2 and any other
    // id return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2: {
        Object[] objArray = new Object[4];
        String info;
        objArray[0] = StringDecoder.decode("", "");
        objArray[1] = StringDecoder.decode("", "");
        objArray[2] = StringDecoder.decode("", "");
        objArray[3] = ItemType.class;
        NamedListMessage instance = defaultInstance;
        info = StringDecoder.decode("", "");
        return new ProtoMessageInfo(instance, info, objArray);
      }
      case 3:
        return new NamedListMessage();
      case 4:
        return new NamedListBuilder();
      case 5:
        return defaultInstance;
      default:
        return null;
    }
  }

  public static NamedListMessage getDefaultInstance() {
    return defaultInstance;
  }

  public final List getItemsList() {
    return this.items;
  }

  public final String getName() {
    return this.name;
  }
}
