/*
 * Parcelable record of one named user attribute: a type, a timestamp, an origin and at most one of
 * a long, double or string value. Instances come from parcel fields, from an EventRecord or from a
 * name and value pair, and getValue returns whichever value is present. Writing to a parcel is
 * delegated to UserAttributeCreator.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.Preconditions;
import app.parcel.AbstractSafeParcelable;
import app.text.StringTable;

public final class UserAttribute extends AbstractSafeParcelable {
  public static final Parcelable.Creator<UserAttribute> CREATOR = new UserAttributeCreator();
  public final int type;
  public final String name;
  public final long timestamp;
  public final Long longValue;
  public final Double doubleValue;
  public final String stringValue;
  public final String origin;

  /**
   * Used by the parcel reader; the float is widened to a double, so after rewriting, a type-1
   * value travels in the double field (id 8) rather than the float field (id 5).
   */
  public UserAttribute(int type, String name, long timestamp, Long longValue, Float floatValue,
      String stringValue,
      String origin, Double doubleValue) {
    this.type = type;
    this.name = name;
    this.timestamp = timestamp;
    this.longValue = longValue;
    // Type 1 carries its number as a float, later types as a double.
    if (type == 1) {
      this.doubleValue = floatValue != null ? floatValue.doubleValue() : null;
    } else {
      this.doubleValue = doubleValue;
    }

    this.stringValue = stringValue;
    this.origin = origin;
  }

  public UserAttribute(EventRecord record) {
    this(record.key, record.timestamp, record.value, record.origin);
  }

  /**
   * Always sets type 2. Null leaves all three values null; types other than Long, String and
   * Double throw, so an Integer 5 must be passed as Long 5L.
   */
  public UserAttribute(String name, long timestamp, Object value, String origin) {
    Preconditions.checkNotEmpty(name);
    this.type = 2;
    this.name = name;
    this.timestamp = timestamp;
    this.origin = origin;
    if (value == null) {
      this.longValue = null;
      this.doubleValue = null;
      this.stringValue = null;
    } else if (value instanceof Long) {
      this.longValue = (Long) value;
      this.doubleValue = null;
      this.stringValue = null;
    } else if (value instanceof String) {
      this.longValue = null;
      this.doubleValue = null;
      this.stringValue = (String) value;
    } else if (value instanceof Double) {
      this.longValue = null;
      this.doubleValue = (Double) value;
      this.stringValue = null;
    } else {
      throw new IllegalArgumentException(StringTable.decode("",
          ""));
    }
  }

  /**
   * Checks the long first, then the double, then the string, and returns null when none is set.
   */
  public final Object getValue() {
    Long longValue = this.longValue;
    if (longValue != null) {
      return longValue;
    } else {
      Double doubleValue = this.doubleValue;
      if (doubleValue != null) {
        return doubleValue;
      } else {
        String stringValue = this.stringValue;
        return stringValue != null ? stringValue : null;
      }
    }
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Field layout and ids are defined in UserAttributeCreator.writeAttribute.
    UserAttributeCreator.writeAttribute(this, parcel);
  }
}
