/*
 * Message with a name, a label, a duration, a timestamp, a double value and a float weight, where
 * bitField records which fields were set explicitly. Static setters write a field and raise its
 * bit, clearers lower the bit and restore the default, and has-methods test the bit.
 * EventParamsBuilder reaches these setters through the registered default instance.
 */
package app.expr;

import app.util.StringDecoder;

import java.util.Objects;

public final class EventParams extends GeneratedMessage implements UnknownFieldsHolder {

  private String name = "";

  private String label = "";

  private int bitField;

  private long duration;

  private long timestamp;

  private double value;

  private float weight;

  private static final EventParams DEFAULT_INSTANCE;

  public static EventParams getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static EventParamsBuilder newBuilder() {
    return (EventParamsBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  /**
   * Bits used by the setters: 1 timestamp, 2 name, 4 label, 8 duration, 32 value.
   */
  public static void setTimestamp(EventParams instance, long value) {
    instance.bitField |= 1;
    instance.timestamp = value;
  }

  public static void setName(EventParams instance, String value) {
    // The null check runs before bitField changes, so a null name leaves the instance untouched.
    Objects.requireNonNull(value);
    instance.bitField |= 2;
    instance.name = value;
  }

  public static void setLabel(EventParams instance, String value) {
    Objects.requireNonNull(value);
    instance.bitField |= 4;
    instance.label = value;
  }

  public static void clearLabel(EventParams instance) {
    // -5 has every bit set except 4, so only the label bit drops: bitField 13 (1+4+8) becomes 9.
    instance.bitField &= -5;
    // The label returns to the default instance's label, which starts as the empty literal.
    instance.label = DEFAULT_INSTANCE.label;
  }

  public static void setDuration(EventParams instance, long value) {
    instance.bitField |= 8;
    instance.duration = value;
  }

  public static void clearDuration(EventParams instance) {
    // -9 clears only bit 8. Duration returns to 0, the same as a never-set field, so only
    // hasDuration tells the two apart.
    instance.bitField &= -9;
    instance.duration = 0L;
  }

  public static void setValue(EventParams instance, double value) {
    instance.bitField |= 32;
    instance.value = value;
  }

  public static void clearValue(EventParams instance) {
    // -33 clears bit 32 (0x20), the bit that hasValue tests.
    instance.bitField &= -33;
    instance.value = 0.0;
  }

  public final String getName() {
    return this.name;
  }

  public final boolean hasLabel() {
    return (this.bitField & 4) != 0;
  }

  public final double getValue() {
    return this.value;
  }

  public final long getTimestamp() {
    return this.timestamp;
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke) {
    switch (methodToInvoke) {
      case 4:
        return new EventParams();
      case 5:
        return new EventParamsBuilder(null);
      case 6:
        return DEFAULT_INSTANCE;
      case 3:
        Object[] objects =
            new Object[] {
              StringDecoder.lookupString("", ""),
              StringDecoder.lookupString("", ""),
              StringDecoder.lookupString("", ""),
              StringDecoder.lookupString("", ""),
              StringDecoder.lookupString("", ""),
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

  public final boolean hasDuration() {
    return (this.bitField & 8) != 0;
  }

  public final boolean hasValue() {
    return (this.bitField & 0x20) != 0;
  }

  public final boolean hasTimestamp() {
    return (this.bitField & 1) != 0;
  }

  public final long getDuration() {
    return this.duration;
  }

  public final String getLabel() {
    return this.label;
  }

  static {
    EventParams defaultInstance = new EventParams();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessage.registerDefaultInstance(EventParams.class, defaultInstance);
  }
}
