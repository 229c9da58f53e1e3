/*
 * Parcelable that carries two version numbers, a revision, a tag and a payload, written as five
 * numbered fields inside a header. The three-argument constructor sets both versions to 1 and
 * stores revision minus one, so passing 5 stores 4.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

public final class VersionParcel extends AbstractSafeParcelable {
  public final int majorVersion;
  public final String tag;
  public final String payload;
  public final int revision;
  public final int minorVersion;

  public static final Parcelable.Creator<VersionParcel> CREATOR = new VersionParcelCreator();

  public VersionParcel(int majorVersion, int minorVersion, int revision, String tag, String payload) {
    this.majorVersion= majorVersion;
    this.minorVersion = minorVersion;
    this.tag = tag;
    this.payload = payload;
    this.revision = revision;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Field ids 1 to 5 label each value. completeHeader closes the block that writeHeader opened,
    // using the position writeHeader returned.
    int parcel = ParcelColorHelper.writeHeader(dest, 20293);
    ParcelColorHelper.writeIntValue(dest, 1, majorVersion);
    ParcelColorHelper.writeIntValue(dest, 2, minorVersion);
    ParcelColorHelper.writeString(dest, 3, tag);
    ParcelColorHelper.writeString(dest, 4, payload);
    ParcelColorHelper.writeIntValue(dest, 5, revision);
    ParcelColorHelper.completeHeader(dest, parcel);
  }


  public VersionParcel(int revision, String tag, String payload) {
    this.majorVersion = 1;
    this.minorVersion = 1;
    this.tag = tag;
    this.payload = payload;
    this.revision = revision - 1;
  }
}
