/*
 * Writes and reads UserAttribute in a header-delimited layout where each field is prefixed by an
 * int whose low 16 bits are the field id. The writer emits ids 1, 2, 3, 6 and 7 and omits ids 4
 * and 8 when the long or double is null. The reader loops until the end offset from the header,
 * accepts the float field id 5 as well, and skips any other id.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.ParcelReader;

public final class UserAttributeCreator implements Parcelable.Creator {
  public static void writeAttribute(UserAttribute attribute, Parcel parcel) {
    // The start position returned here must be passed to completeHeader once every field is
    // written.
    int start = ParcelColorHelper.writeHeader(parcel, 20293);
    ParcelColorHelper.writeIntValue(parcel, 1, attribute.type);
    ParcelColorHelper.writeString(parcel, 2, attribute.name);
    ParcelColorHelper.writeLong(parcel, 3, attribute.timestamp);
    Long longValue = attribute.longValue;
    if (longValue != null) {
      // The low 16 bits of 524292 are 4, matching case 4 in the reader; 524292 = 8 × 65536 + 4,
      // and 8 is the size that the reader validates for a long.
      parcel.writeInt(524292);
      parcel.writeLong(longValue);
    }

    ParcelColorHelper.writeString(parcel, 6, attribute.stringValue);
    ParcelColorHelper.writeString(parcel, 7, attribute.origin);
    Double doubleValue = attribute.doubleValue;
    if (doubleValue != null) {
      // The low 16 bits of 524296 are 8, matching case 8; the upper half is 8, the byte size of a
      // double.
      parcel.writeInt(524296);
      parcel.writeDouble(doubleValue);
    }

    ParcelColorHelper.completeHeader(parcel, start);
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Returns the end offset that bounds the field loop below.
    int end = ParcelReader.readHeader(parcel);
    int type = 0;
    long timestamp = 0L;
    String name = null;
    Long longValue = null;
    Float floatValue = null;
    String stringValue = null;
    String origin = null;
    Double doubleValue = null;

    while (parcel.dataPosition() < end) {
      int fieldHeader = parcel.readInt();
      // Masking with 65535 keeps only the field id from the header.
      switch (65535 & fieldHeader) {
        case 7:
          origin = ParcelReader.readStringField(parcel, fieldHeader);
          break;
        case 6:
          stringValue = ParcelReader.readStringField(parcel, fieldHeader);
          break;
        case 5:
          int size = ParcelReader.readFieldSize(parcel, fieldHeader);
          // A field with size zero stands for a null value.
          if (size == 0) {
            floatValue = null;
          } else {
            // Fails unless the declared size is 4 bytes, the size of a float.
            ParcelReader.validateFieldSize(parcel, size, 4);
            floatValue = parcel.readFloat();
          }
          break;
        case 4:
          size = ParcelReader.readFieldSize(parcel, fieldHeader);
          if (size == 0) {
            longValue = null;
          } else {
            ParcelReader.validateFieldSize(parcel, size, 8);
            longValue = parcel.readLong();
          }
          break;
        case 3:
          timestamp = ParcelReader.readLongField(parcel, fieldHeader);
          break;
        case 2:
          name = ParcelReader.readStringField(parcel, fieldHeader);
          break;
        case 1:
          type = ParcelReader.readIntField(parcel, fieldHeader);
          break;
        case 8:
          int doubleSize = ParcelReader.readFieldSize(parcel, fieldHeader);
          if (doubleSize == 0) {
            doubleValue = null;
          } else {
            ParcelReader.validateFieldSize(parcel, doubleSize, 8);
            doubleValue = parcel.readDouble();
          }
          break;
        default:
          // Unknown field ids are skipped by their declared size instead of failing the read.
          ParcelReader.skipField(parcel, fieldHeader);
      }
    }

    // Confirms the read position matches the end offset given by the header.
    ParcelReader.validateHeader(parcel, end);
    // Absent fields keep their defaults: type 0, timestamp 0, and null for every object field.
    return new UserAttribute(type, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
  }

  @Override
  public final Object[] newArray(int size) {
    return new UserAttribute[size];
  }
}
