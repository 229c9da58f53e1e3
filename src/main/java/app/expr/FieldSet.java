package app.expr;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import stringtable.StringDecoder;

/**
 * A class which represents an arbitrary set of fields of some message type.
 */
public final class FieldSet {
  public boolean isImmutable;
  public final SmallSortedMap fields;

  /** Construct a new FieldSet. */
  public FieldSet() {
    fields = new SmallSortedMap(16);
  }

  public FieldSet(boolean dummy) {
    fields = (new SmallSortedMap(0));
    makeImmutable();
    makeImmutable();
  }

  public static final int ZERO;

  /** Makes this FieldSet immutable. */
  public void makeImmutable() {
    if (isImmutable) {
      return;
    }
    for (int i=0;i<fields.size();i++) {
      Map.Entry entry = fields.getArrayEntryAt(i);
      if (entry.getValue() instanceof GeneratedMessage) {
        ((GeneratedMessage) entry.getValue()).makeImmutable();
      }
    }
    fields.makeImmutable();
    isImmutable = true;
  }

  /**
   * Adds a field to the {@code FieldSet}. If a field with the same {@code FieldDescriptor} already
   * exists, it will be replaced.
   */
  public void addField(final FieldDescriptor field, Object value) {
    if (field.isRepeated()) {
      if (!(value instanceof List)) {
        throw new IllegalArgumentException(
            StringDecoder.decode("", ""));
      }

      // Wrap the contents in a new list so that the caller cannot change
      // the list's contents after setting it.
      final List newList = new ArrayList();
      newList.addAll((List) value);
      for (final Object element : newList) {
        checkType(field, element);
      }
      value = newList;
    } else {
      checkType(field, value);
    }

    fields.put(field, value);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    final FieldSet clone = new FieldSet();
    for (int i=0;i<fields.size();i++) {
      Map.Entry entry = fields.getArrayEntryAt(i);
      clone.addField((FieldDescriptor) entry.getKey(), entry.getValue());
    }
    Iterable<Map.Entry> iterable =
        fields.overflow.isEmpty() ? ConfigSync.EMPTY_ITERABLE
            : fields.overflow.entrySet();
    for (Map.Entry entry :iterable) {
      clone.addField((FieldDescriptor) entry.getKey(), entry.getValue());
    }
    return clone;
  }

  /**
   * Verifies that the given object is of the correct type to be a valid value for the given field.
   *
   * <p>For repeated fields, this checks if the object is of the correct element type.
   *
   * @throws IllegalArgumentException The value is not of the correct type.
   */
  public static void checkType(final FieldDescriptor descriptor, final Object value) {
    final FieldType type = descriptor.getLiteType();

    final Charset charset = Charsets.UTF_8;

    Objects.requireNonNull(value);
    boolean isValid = false;
    switch (type.javaType.ordinal()) {
      case 0:
        isValid = value instanceof Integer;
        break;
      case 1:
        isValid = value instanceof Long;
        break;
      case 2:
        isValid = value instanceof Float;
        break;
      case 3:
        isValid = value instanceof Double;
        break;
      case 4:
        isValid = value instanceof Boolean;
        break;
      case 5:
        isValid = value instanceof String;
        break;
      case 6:
        isValid = value instanceof ByteSequence || value instanceof byte[];
        break;
      case 7:
        isValid = value instanceof Integer;
        break;
      case 8:
        isValid = value instanceof UnknownFieldSet;
        break;
      default:
        isValid = false;
        break;
    }

    if (!isValid) {
      throw new IllegalArgumentException(
          String.format(
              StringDecoder.decode("", ""),
              descriptor.getNumber(), descriptor.getLiteType().javaType, value.getClass().getName()));
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof FieldSet)) {
      return false;
    }

    FieldSet other = (FieldSet) o;
    return fields.equals(other.fields);
  }

  @Override
  public int hashCode() {
    return fields.hashCode();
  }

  static {
    ZERO = 0;
    new FieldSet(true);
  }
}
