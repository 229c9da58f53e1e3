/*
 * Rebuilds RequestOptions from its tagged parcel form. Field 1 becomes id, fields 2 and 3 become
 * the two booleans, field 4 becomes priority and field 5 becomes retries.
 */
package app.base;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class FlagsParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int header = ParcelReader.readHeader(parcel);
    int i = 0;
    boolean z = false;
    boolean z2 = false;
    int i2 = 0;
    int i3 = 0;
    // Loops until the end offset from readHeader. The char cast keeps the low 16 bits of each
    // header int as the field id, and unknown ids are skipped.
    while (parcel.dataPosition() < header) {
      int readInt = parcel.readInt();
      switch ((char) readInt) {
        case 1:
          i = ParcelReader.readIntField(parcel, readInt);
          break;
        case 2:
          z = ParcelReader.readBooleanField(parcel, readInt);
          break;
        case 3:
          z2 = ParcelReader.readBooleanField(parcel, readInt);
          break;
        case 4:
          i3 = ParcelReader.readIntField(parcel, readInt);
          break;
        case 5:
          i2 = ParcelReader.readIntField(parcel, readInt);
          break;
        default:
          ParcelReader.skipUnknownField(parcel, readInt);
          break;
      }
    }
    ParcelReader.validateHeader(parcel, header);
    // Field 4 fills the fourth constructor argument and field 5 the fifth, even though the locals
    // are named i3 and i2. Missing fields default to 0 or false.
    return new RequestOptions(i, z, z2, i3, i2);
  }

  @Override
  public final Object[] newArray(int i) {
    return new RequestOptions[i];
  }
}
