/*
 * Generated message holding a repeated long field and an optional int field whose presence is
 * tracked in bit 0 of bitField0. Mutations go through static helpers that take the target message.
 * dynamicMethod supplies the default instance, schema info, new instances and builders to the
 * shared message code.
 */
package app.expr;

import app.util.Support;
import java.util.List;

public final class RepeatedMessage extends GeneratedMessage implements UnknownFieldsHolder {
  private static final RepeatedMessage DEFAULT_INSTANCE;
  private int bitField0;
  private FieldListMarker elements;
  private int value;

  public RepeatedMessage() {
    // Starts from a shared empty list, which addAllElements replaces with a mutable copy before
    // the first write.
    LongArrayList emptyProtobufList = LongArrayList.EMPTY;
    this.elements = emptyProtobufList;
  }

  static {
    RepeatedMessage repeatedMessage = new RepeatedMessage();
    DEFAULT_INSTANCE = repeatedMessage;
    registerDefaultInstance(RepeatedMessage.class, repeatedMessage);
  }

  public static void addAllElements(RepeatedMessage repeatedMessage, Iterable iterable) {
    FieldListMarker protobufList = repeatedMessage.elements;
    // A list that is not mutable, such as the shared empty one, is swapped for a mutable copy
    // before elements are added.
    if (!((AbstractProtoList) protobufList).isMutable) {
      repeatedMessage.elements = GeneratedMessage.mutableCopy(protobufList);
    }
    AbstractMessage.addAllToList(iterable, repeatedMessage.elements);
  }

  @Override
  public final Object dynamicMethod(int i) {
    // Codes are shifted by one: code 1 returns 1, which MessageBuilder.buildPartial treats as
    // initialized, code 3 gives schema info, 4 a new instance, 5 a builder, 6 the default
    // instance, and any other code null.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new ProtoMessageInfo(
                DEFAULT_INSTANCE,
                Support.decode("", ""),
                new Object[]{
                        Support.decode(
                                "",
                                ""),
                        Support.decode(
                                "",
                                ""),
                        Support.decode("", "")
                }
        );
      case 3:
        return new RepeatedMessage();
      case 4:
        return new DefaultRequest(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public final int getElementCount() {
    // Reads the size field of the backing LongArrayList directly.
    return ((LongArrayList) this.elements).size;
  }

  public static RepeatedMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final int getValue() {
    return this.value;
  }

  public final boolean hasValue() {
    return (this.bitField0 & 1) != 0;
  }

  public final List<Long> getElementList() {
    return this.elements;
  }

  public final long getElement(int i) {
    return ((LongArrayList) this.elements).getLong(i);
  }

  public static void setValue(RepeatedMessage repeatedMessage, int i) {
    // Marks presence, so hasValue reports true even when the stored value is zero.
    repeatedMessage.bitField0 |= 1;
    repeatedMessage.value = i;
  }

  public static DefaultRequest newBuilder() {
    return (DefaultRequest) ((DefaultRequest)
            DEFAULT_INSTANCE.createBuilder());
  }
}
