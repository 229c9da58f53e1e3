/*
 * Message with an int sequence, two flags and two repeated fields: DefaultOptions items and
 * RuleRequest refs. Both lists start as the shared ObjectArrayList.EMPTY_LIST, so the static
 * setters swap in a mutable copy before their first write.
 */
package app.expr;

import app.util.StringDecoder;

import java.util.List;

public final class EventBatch extends GeneratedMessage implements UnknownFieldsHolder {

  public int getSequence() {
    return sequence;
  }

  private int sequence;

  private boolean closed;

  private boolean marked;

  private ProtoList2 items = ObjectArrayList.EMPTY_LIST;

  private ProtoList2 refs = ObjectArrayList.EMPTY_LIST;

  public static EventBatch getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public RuleRequest getRef(int index) {
    return (RuleRequest) refs.get(index);
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke) {
    // Codes match the other messages here: 4 new instance, 5 builder, 6 default, 3 schema, whose
    // entries include the DefaultOptions and RuleRequest element classes, and 1 returns 1.
    switch (methodToInvoke) {
      case 4:
        return new EventBatch();
      case 5:
        return new ConfigBuilder(null);
      case 6:
        return DEFAULT_INSTANCE;
      case 3:
        Object[] objects =
            new Object[] {
              StringDecoder.lookupString("", ""),
              StringDecoder.lookupString("", ""),
              StringDecoder.lookupString("", ""),
              DefaultOptions.class,
              StringDecoder.lookupString("", ""),
              RuleRequest.class,
              StringDecoder.lookupString("", ""),
              StringDecoder.lookupString("", "")
            };
        String info = StringDecoder.lookupString("", "");
        return new ProtoMessageInfo(DEFAULT_INSTANCE, info, objects);
      case 1:
        return (byte) 1;
      default:
        break;
    }
    return null;
  }

  public DefaultOptions getItem(int index) {
    return (DefaultOptions) items.get(index);
  }

  /**
   * The current list is returned, not a copy. A list obtained before the first setRef keeps
   * pointing at the old shared list once setRef swaps in a copy.
   */
  public List<RuleRequest> getRefList() {
    return refs;
  }

  public List<DefaultOptions> getItemList() {
    return items;
  }

  private static final EventBatch DEFAULT_INSTANCE;

  static {
    EventBatch defaultInstance = new EventBatch();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessage.registerDefaultInstance(EventBatch.class, defaultInstance);
  }

  /**
   * Presence of sequence is bit 0 of bitField; for example, bitField 3 gives true and 2 gives
   * false.
   */
  public final boolean hasSequence() {
    return (bitField & 1) != 0;
  }

  public int getRefCount() {
    return refs.size();
  }

  public int getItemCount() {
    return items.size();
  }

  private int bitField;

  /**
   * The isMutable check runs before set, so the shared empty list, or any list not flagged
   * mutable, is replaced by a copy first; later calls reuse that copy.
   */
  public static void setItem(EventBatch instance, int index, DefaultOptions value) {
    if (!instance.items.isMutable()) {
      instance.items = GeneratedMessage.mutableCopy(instance.items);
    }
    instance.items.set(index, value);
  }

  public static void setRef(EventBatch instance, int index, RuleRequest value) {
    if (!instance.refs.isMutable()) {
      instance.refs = GeneratedMessage.mutableCopy(instance.refs);
    }
    instance.refs.set(index, value);
  }
}
