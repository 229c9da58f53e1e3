/*
 * Rebuilds a SafeParcelEvent from a parcel by reading tagged fields until the end position given
 * by the header, then constructing the event. Fields absent from the parcel keep their zero, false
 * or null defaults.
 */
package app.expr;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class EventDataCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    int validate = ParcelReader.beginHeader(in);
    long startTime = 0L;
    long endTime = 0L;
    String name = null;
    String origin = null;
    String tag = null;
    Bundle extras = null;
    String key = null;
    boolean enabled = false;

    while (in.dataPosition() < validate) {
      int leader = in.readInt();
      // The char cast keeps the low 16 bits of the leader as the field id. Ids 1 to 8 match the
      // ids SafeParcelEvent writes, and any other id is skipped, so extra fields do not break
      // reading.
      switch ((char) leader) {
        case 1:
          startTime = ParcelReader.readLong(in, leader);
          break;
        case 2:
          endTime = ParcelReader.readLong(in, leader);
          break;
        case 3:
          enabled = ParcelReader.readBoolean(in, leader);
          break;
        case 4:
          name = ParcelReader.readString(in, leader);
          break;
        case 5:
          origin = ParcelReader.readString(in, leader);
          break;
        case 6:
          tag = ParcelReader.readString(in, leader);
          break;
        case 7:
          extras = ParcelReader.readBundle(in, leader);
          break;
        case 8:
          key = ParcelReader.readString(in, leader);
          break;
        default:
          ParcelReader.skipUnknownField(in, leader);
          break;
      }
    }

    ParcelReader.finishHeader(in, validate);
    return new SafeParcelEvent(startTime, endTime, enabled, name, origin, tag, extras, key);
  }

  @Override
  public final Object[] newArray(int size) {
    return new SafeParcelEvent[size];
  }
}
