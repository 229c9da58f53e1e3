/*
 * Parcelable that carries extras, an array of VersionInfo features, an int version and
 * ConnectionInfo settings. They are written as tagged fields 1 to 4, and the type's CREATOR is a
 * BundleCreator.
 */
package app.base;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.VersionInfo;
import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

public final class ExtraParcel extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ExtraParcel> CREATOR = new BundleCreator();
  public ConnectionInfo settings;
  public VersionInfo[] features;
  public Bundle extras;
  public int version;

  public ExtraParcel(Bundle extras, VersionInfo[] versionInfoArr, int version, ConnectionInfo connectionInfo) {
    this.extras = extras;
    this.features = versionInfoArr;
    this.version = version;
    this.settings = connectionInfo;
  }

  /**
   * The no-argument constructor leaves the object fields null and version at 0.
   */
  public ExtraParcel() {
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // A reader must expect these field ids in this order. i is passed to the nested parcelables as
    // their write flags.
    int beginObjectHeader = ParcelColorHelper.writeHeader(parcel, 20293);
    ParcelColorHelper.writeBundle(parcel, 1, this.extras);
    ParcelColorHelper.writeParcelableArray(parcel, 2, this.features, i);
    ParcelColorHelper.writeIntValue(parcel, 3, this.version);
    ParcelColorHelper.writeParcelable(parcel, 4, this.settings, i);
    ParcelColorHelper.completeHeader(parcel, beginObjectHeader);
  }
}
