/*
 * Rebuilds a ResolveAccountResult by reading tagged fields until the end position taken from the
 * header, then calling the five-argument constructor. Fields that are absent keep their defaults:
 * version 0, a null binder and status, and false for both flags.
 */
package app.base;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.ApiStatus;
import app.parcel.ParcelReader;

public final class ResolveAccountResultCreator
    implements Parcelable.Creator<ResolveAccountResult> {
  @Override
  public final ResolveAccountResult createFromParcel(Parcel in) {
    int parcelableSize = ParcelReader.readHeader(in);
    IBinder accountBinder = null;
    ApiStatus connectionResult = null;
    int version = 0;
    boolean accountResolved = false;
    boolean permissionGranted = false;
    while (in.dataPosition() < parcelableSize) {
      int header = in.readInt();
      // Casting the tag to char keeps its low 16 bits, and those are matched against ids 1 to 5.
      // Other ids go to skipUnknownField, and since each case only assigns its own variable, the
      // order of fields in the parcel does not matter.
      switch ((char) header) {
        case 1:
          version = ParcelReader.readIntField(in, header);
          break;
        case 2:
          accountBinder = ParcelReader.readBinderField(in, header);
          break;
        case 3:
          connectionResult = ParcelReader.readParcelableField(in, header, ApiStatus.CREATOR);
          break;
        case 4:
          accountResolved = ParcelReader.readBooleanField(in, header);
          break;
        case 5:
          permissionGranted = ParcelReader.readBooleanField(in, header);
          break;
        default:
          ParcelReader.skipUnknownField(in, header);
          break;
      }
    }
    // The loop stops once the read position reaches the end position, and checkHeaderEnd is given
    // that same position.
    ParcelReader.checkHeaderEnd(in, parcelableSize);
    return new ResolveAccountResult(version, accountBinder, connectionResult, accountResolved,
        permissionGranted);
  }

  @Override
  public final ResolveAccountResult[] newArray(int size) {
    return new ResolveAccountResult[size];
  }
}
