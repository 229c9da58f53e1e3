/*
 * Rebuilds a ConfigListResponse from its parcel form. Field 1 is the status code and field 2 is a
 * typed list read with ServiceConfig.CREATOR.
 */
package app.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.parcel.ParcelReader;

public final class ConfigListCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int header = ParcelReader.readHeader(parcel);
    int i = 0;
    ArrayList arrayList = null;
    // Reads tagged fields until the end offset returned by readHeader. The char cast keeps the low
    // 16 bits of each header int as the field id. Unknown ids are skipped, and absent fields stay
    // 0 or null.
    while (parcel.dataPosition() < header) {
      int readInt = parcel.readInt();
      switch ((char) readInt) {
        case 1:
          i = ParcelReader.readIntField(parcel, readInt);
          break;
        case 2:
          arrayList = ParcelReader.readTypedList(parcel, readInt, ServiceConfig.CREATOR);
          break;
        default:
          ParcelReader.skipUnknownField(parcel, readInt);
          break;
      }
    }
    ParcelReader.validateHeader(parcel, header);
    return new ConfigListResponse(i, arrayList);
  }

  @Override
  public final Object[] newArray(int i) {
    return new ConfigListResponse[i];
  }
}
