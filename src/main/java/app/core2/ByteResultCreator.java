/*
 * Rebuilds a ByteArrayParcel from a Parcel by reading tagged fields up to the end offset given by
 * the header. Fields 1 and 3 are read as ints, field 2 as a byte array, and any other field is
 * skipped.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ByteResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // End is the position where this object's data stops; the loop reads fields until dataPosition
    // reaches it.
    int end = ParcelReader.readHeader(parcel);
    int j = 0;
    int i = 0;
    byte[] byteArray = null;
    while (parcel.dataPosition() < end) {
      int h = parcel.readInt();
      // The char cast keeps the low 16 bits of the header as the field id, so 0x00080002 gives id
      // 2.
      char t = (char) h;
      if (t != 1) {
        if (t != 2) {
          if (t != 3) {
            // Unknown ids are skipped, and fields absent from the parcel keep their defaults of 0,
            // null and 0.
            ParcelReader.skipField(parcel, h);
          } else {
            j = ParcelReader.readIntValue(parcel, h);
          }
        } else {
          byteArray = ParcelReader.readByteArray(parcel, h);
        }
      } else {
        i = ParcelReader.readIntValue(parcel, h);
      }
    }
    ParcelReader.validateHeader(parcel, end);
    return new ByteArrayParcel(i, byteArray, j);
  }

  @Override
  public final Object[] newArray(int n) {
    return new ByteArrayParcel[n];
  }
}
