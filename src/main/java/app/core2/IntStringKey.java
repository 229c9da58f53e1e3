/*
 * Value key pairing an int code with a nullable label. It is equal to any AbstractDescriptor with
 * the same count and label, and its hash mixes both with the multiplier 1000003.
 */
package app.core2;

public final class IntStringKey extends AbstractDescriptor {
  public final int code;
  public final String label;

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AbstractDescriptor) {
      AbstractDescriptor other = (AbstractDescriptor) o;
      // The comparison goes through the getters, so another AbstractDescriptor subclass with the
      // same count and label counts as equal.
      if (code == other.getCount()) {
        String s = label;
        return s == null ? other.getLabel() == null : s.equals(other.getLabel());
      }
    }
    return false;
  }

  public IntStringKey(int i, String s) {
    code = i;
    label = s;
  }

  @Override
  public final int getCount() {
    return code;
  }

  @Override
  public final String getLabel() {
    return label;
  }

  @Override
  public final int hashCode() {
    int h = code ^ 1000003;
    // The product wraps on overflow: code 0 with a null label gives 1000003 * 1000003, which wraps
    // to -721379959.
    h *= 1000003;
    String s = label;
    return h ^ (s == null ? 0 : s.hashCode());
  }

  @Override
  public final String toString() {
    int i = code;
    String s = label;
    StringBuilder sb = new StringBuilder();
    sb.append(StringTable.MessageBuilder.get("", ""));
    sb.append(i);
    sb.append(StringTable.MessageBuilder.get("", ""));
    // A null label is appended as the text "null".
    sb.append(s);
    sb.append(StringTable.MessageBuilder.get("", ""));
    return sb.toString();
  }
}
